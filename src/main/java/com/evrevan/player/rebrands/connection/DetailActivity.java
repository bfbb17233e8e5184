package com.evrevan.player.rebrands.connection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.player.BaseActivity;
import app.player.DetailsDialogFragment;
import app.player.MovieDetailFragment;
import app.player.MovieDetailFragment2;
import app.player.PortalInfo;
import app.player.SeriesDetailFragment;
import app.player.SeriesModel;

import com.pablofury.neutro.R;

/**
 * The movie and series catalogue, opened from the home menu with the extras "portalInfoModel" and "media_type"
 * ("movie" or "series"). Its pages go into container id01b7: 1 the movie catalogue, 2 the series catalogue,
 * 3 the older movie browser; 4 opens the search for one media type, 5 leaves the catalogue.
 */
public class DetailActivity extends BaseActivity {
    /** The portal whose films and series are shown. */
    public PortalInfo item;
    public String mediaType;
    /** The info dialog of the movie or series last opened, while it shows. */
    public DetailsDialogFragment infoDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_detail);
        item = getIntent().getParcelableExtra("portalInfoModel");
        mediaType = getIntent().getStringExtra("media_type");
        // Any media type other than "series", including a missing extra, opens the movie
        // catalogue.
        showFragment("series".equals(mediaType) ? 2 : 1, mediaType);
    }

    /**
     * For index, see the class comment; any value outside 1 to 4 finishes the activity. type is
     * passed on as "media_type".
     */
    public void showFragment(int index, String type) {
        Fragment fragment;
        switch (index) {
            case 1:
                fragment = new MovieDetailFragment2();
                break;
            case 2:
                fragment = new SeriesDetailFragment();
                break;
            case 3:
                fragment = new MovieDetailFragment();
                break;
            case 4:
                Intent intent = new Intent(this, SearchAllActivity.class);
                intent.putExtra("portalInfoModel", item);
                intent.putExtra("media_type", type);
                startActivity(intent);
                // The search opens as its own activity; the container keeps the page it already
                // shows.
                return;
            default:
                finish();
                return;
        }
        Bundle args = new Bundle();
        args.putParcelable("portalInfoModel", item);
        args.putString("media_type", type);
        fragment.setArguments(args);
        // commitNow puts the page in place at once, replacing whatever page the container held.
        getSupportFragmentManager().beginTransaction().replace(R.id.id01b7, fragment).commitNow();
    }

    /** Shows the info dialog of a series (the HAX flavour's series click). */
    public void openSeries(View view, SeriesModel series) {
        // Each call creates a new dialog; infoDialog then refers only to the latest one.
        infoDialog = new DetailsDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("seriesModel", series);
        infoDialog.setArguments(args);
        infoDialog.show(getSupportFragmentManager(), "info");
    }
}
