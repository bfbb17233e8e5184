package com.evrevan.player.rebrands.connection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.player.BaseActivity;
import app.player.DetailsDialogFragment;
import app.player.MovieDetailFragment;
import app.player.MovieDetailFragment2;
import app.player.PlayerModel;
import app.player.PortalInfo;
import app.player.SeriesDetailFragment;
import app.player.SeriesModel;
import app.player.VodModel;

import com.evrevan.player.rebrands.commonClasses.CommonMethods;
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
        setContentView(R.layout.scr7_detail);
        item = getIntent().getParcelableExtra("portalInfoModel");
        mediaType = getIntent().getStringExtra("media_type");
        showFragment("series".equals(mediaType) ? 2 : 1, mediaType);
    }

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
                return;
            default:
                finish();
                return;
        }
        Bundle args = new Bundle();
        args.putParcelable("portalInfoModel", item);
        args.putString("media_type", type);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.id01b7, fragment).commitNow();
    }

    /** Plays a film in the app's player, or in the external player named by its package. */
    public void playVod(VodModel vod, String player) {
        String url = CommonMethods.buildSignedUrl(item, "movie", vod.streamId, vod.containerExtension);
        if (url == null) {
            Toast.makeText(this, getString(R.string.str01f5), Toast.LENGTH_LONG).show();
        } else if (player == null) {
            PlayerModel model = new PlayerModel();
            model.mediaName = vod.name;
            model.mediaUrl = url;
            model.streamId = vod.streamId;
            model.resumePositionMs = item.uid;
            Intent intent = new Intent(this, PlayerHostActivity.class);
            intent.putExtra("player_model", model);
            startActivity(intent);
        } else {
            CommonMethods.openExternalPlayer(this, player, url);
        }
    }

    /** Shows the info dialog of a series (the HAX flavour's series click). */
    public void openSeries(View view, SeriesModel series) {
        infoDialog = new DetailsDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("seriesModel", series);
        infoDialog.setArguments(args);
        infoDialog.show(getSupportFragmentManager(), "info");
    }
}
