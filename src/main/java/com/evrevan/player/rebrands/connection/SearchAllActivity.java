/*
 * Provides a search screen that looks up live streams, VOD and series for the account passed in
 * the launching intent, and opens a chosen live result in the player. onCreate must run first. It
 * binds the views and reads queryParams, which both SearchLoadTask and openSearchResult use. Input
 * events go to a SearchTextListener. A SearchLoadTask runs the three repository searches off the
 * main thread, then fills channelGrid, categoryGrid and peopleGrid on the main thread. A grid
 * whose result list is null or empty is hidden instead.
 */
package com.evrevan.player.rebrands.connection;

import app.player.PortalInfo;
import app.player.BackClickListener;
import app.player.BaseActivity;
import app.player.CategoryAdapter;
import app.player.CategoryClickListener;
import app.player.ChannelAdapter;
import app.player.ChannelClickListener;
import app.player.ChannelSelectedListener;
import app.player.ContentRepository;
import app.player.LiveChannelWithEpg;
import app.player.PlayerModel;
import app.player.PosterAdapter;
import app.player.SearchTextListener;
import app.player.LiveTVModel;
import app.player.SeriesModel;
import app.player.VodModel;
import app.player.VodItemClickListener;
import app.player.VodSelectedListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrevan.player.rebrands.AppSettings;
import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.evrevan.player.rebrands.special_views.LiveVerticalGridView;
import com.evrevan.player.rebrands.special_views.SearchEditTextView;
import com.pablofury.neutro.R;

import java.lang.reflect.Array;
import java.util.List;

import security.strings.kit.runtime.util.decoder.StringDecoder;

public class SearchAllActivity extends BaseActivity
{
    /**
     * Filled once by the static block. Entry 0 is a substring tested against a result's streamId,
     * entry 1 is passed to buildRequestUrl, and entries 2 and 3 are intent extra keys.
     */
    private static final String[] decodedStrings;

    public static final int NONE = 0;
    /**
     * Set to this activity in onCreate; the task uses it for the repository and for every adapter.
     */
    public Context context;
    /**
     * Read from the launching intent in onCreate; its uid scopes all three searches and it is the
     * account used to build stream URLs, so it must be present before a search or a result open
     * runs.
     */
    public PortalInfo queryParams;
    public SearchEditTextView searchInput;
    public ImageView backButton;
    public ProgressBar progressBar;
    public LiveVerticalGridView channelGrid;
    public VerticalGridView peopleGrid;
    public VerticalGridView categoryGrid;
    /**
     * Replaced by a new adapter each time a search completes with at least one channel; otherwise
     * the previous adapter stays on the hidden grid.
     */
    public ChannelAdapter channelAdapter;

    /**
     * Declared as an inner class so it can reach the activity's views, context and queryParams;
     * the annotation only silences the lint check about holding that reference.
     */
    @SuppressLint("StaticFieldLeak")
    public class SearchLoadTask extends AsyncTask<Void, Void, Void>
    {
        public String query;
        /**
         * These lists are written in doInBackground and read in onPostExecute; AsyncTask runs
         * those in that order, so no extra locking is needed.
         */
        public List<LiveChannelWithEpg> channels;
        public List<VodModel> people;
        public List<SeriesModel> categories;

        public SearchLoadTask(String query)
        {
            this.query = query;
        }

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            // Runs on the main thread before the background work, so the spinner is visible for
            // the whole search.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids)
        {
            // The three searches run one after another with the same uid and query; any of them
            // may come back null, which onPostExecute treats like an empty result.
            channels = ContentRepository.getInstance(context).searchLiveStreams(queryParams.uid, query);
            people = ContentRepository.getInstance(context).searchVod(queryParams.uid, query);
            categories = ContentRepository.getInstance(context).searchSeries(queryParams.uid, query);
            return null;
        }

        @Override
        public void onPostExecute(Void unused)
        {
            super.onPostExecute(unused);
            // Hidden before the result checks, so it disappears even when every list is empty.
            progressBar.setVisibility(View.GONE);

            List<LiveChannelWithEpg> channelModels = this.channels;

            if (channelModels != null && channelModels.size() > 0) {
                channelAdapter = new ChannelAdapter(context, channelModels, null, false,
                        new ChannelClickListener(SearchAllActivity.this));

                // On a TV the leanback grid is given one column directly; elsewhere its layout
                // manager is replaced with a plain vertical list.
                if (CommonMethods.isTelevision(context)) channelGrid.setNumColumns(1);
                else channelGrid.setLayoutManager(new LinearLayoutManager(context));
                channelGrid.setLoop(false);
                channelGrid.setAdapter(channelAdapter);

                channelGrid.setOnChildViewHolderSelectedListener(new ChannelSelectedListener(SearchAllActivity.this, new View[]{null}));

                channelGrid.setVisibility(View.VISIBLE);

            } else channelGrid.setVisibility(View.GONE);

            List<SeriesModel> categories = this.categories;
            if (categories != null && categories.size() > 0) {
                // The series results feed a CategoryAdapter here; clicks go to
                // CategoryClickListener.
                CategoryAdapter categoryAdapter = new CategoryAdapter(context, categories, false, "",
                        new CategoryClickListener(SearchAllActivity.this));

                // Same TV-versus-phone split as the channel grid, but six columns wide in both
                // cases.
                if (CommonMethods.isTelevision(context)) categoryGrid.setNumColumns(6);
                else categoryGrid.setLayoutManager(new GridLayoutManager(context, 6));

                categoryGrid.setAdapter(categoryAdapter);
                // This grid and the poster grid each get their own VodSelectedListener instance.
                categoryGrid.setOnChildViewHolderSelectedListener(new VodSelectedListener(SearchAllActivity.this));
                categoryGrid.setVisibility(View.VISIBLE);
            } else categoryGrid.setVisibility(View.GONE);

            List<VodModel> people = this.people;

            if (people != null && people.size() > 0) {
                // The VOD results feed a PosterAdapter, and clicks go to VodItemClickListener.
                PosterAdapter posterAdapter = new PosterAdapter(context, people, false, "",
                        new VodItemClickListener(SearchAllActivity.this));

                if (CommonMethods.isTelevision(context)) peopleGrid.setNumColumns(6);
                else peopleGrid.setLayoutManager(new GridLayoutManager(context, 6));

                peopleGrid.setAdapter(posterAdapter);
                peopleGrid.setOnChildViewHolderSelectedListener(new VodSelectedListener(SearchAllActivity.this));
                peopleGrid.setVisibility(View.VISIBLE);
            } else peopleGrid.setVisibility(View.GONE);


        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout002c);
        context = this;
        // Entry 3 of decodedStrings is the extra key under which the caller stores the account.
        queryParams = getIntent().getParcelableExtra(Array.get(decodedStrings, 3).toString());

        searchInput = findViewById(R.id.id015f);
        ImageView mic = findViewById(R.id.id00a0);
        progressBar = findViewById(R.id.id0379);
        TextView noFound = findViewById(R.id.id0482);
        channelGrid = findViewById(R.id.id0394);
        peopleGrid = findViewById(R.id.id03a4);
        categoryGrid = findViewById(R.id.id039e);
        backButton = findViewById(R.id.id009d);

        // back button clicked
        backButton.setOnClickListener(new BackClickListener(SearchAllActivity.this));

        // Focusing the input at startup sends typing or remote keys straight to the search field.
        searchInput.requestFocus();

        searchInput.setSearchListener(new SearchTextListener(SearchAllActivity.this));
    }


    /**
     * Does nothing for a null result. If streamId contains entry 0, streamId itself is used as the
     * URL. Otherwise the URL is built from queryParams, entry 1, streamId and the stored stream
     * format preference. The player opens only when that URL is non-null.
     */
    public void openSearchResult(LiveTVModel result)
    {
        if(result != null)
        {
            String url;
            if (result.streamId.contains(Array.get(decodedStrings, 0).toString())) url = result.streamId;
                else
                {
                    PortalInfo accountInfo = queryParams;
                    url = CommonMethods.buildRequestUrl(accountInfo, Array.get(decodedStrings, 1).toString(),
                            result.streamId, AppSettings.getInstance().getPreferences().getStreamFormat());
                }
            // create channel model
            if (url != null)
            {
                PlayerModel model = new PlayerModel();
                model.isLiveContent = true;
                model.mediaName = result.name;
                model.mediaUrl = url;

                // open channel in player
                Intent intent = new Intent(context, PlayerHostActivity.class);
                // The player screen reads the model back under entry 2 of decodedStrings.
                intent.putExtra(Array.get(decodedStrings, 2).toString(), model);
                startActivity(intent);
                // This is the separate app.player.SearchLoadTask, not the inner class above; it is
                // started with the chosen result after the player activity is launched.
                new app.player.SearchLoadTask(this, result).execute(new Void[0]);
            }
        }
    }

    public void onReady()
    {

    }

    @Override
    public void onBackPressed()
    {

        super.onBackPressed();
        finish();
    }

    /**
     * Runs once when the class loads, before any instance exists. Each slot is decoded
     * independently, so the order of the four calls does not matter.
     */
    static
    {
        String[] strArr = new String[4];
        String[] string = new String[]{
                "ScKit-a4df7939f1353f7fe6d5c71c50c27bd8",
                "ScKit-1ec651a793d530e697bcc1f84223fae3",
                "ScKit-cb860367c3cd211b67087248eb6f30e1",
                "ScKit-1b01849808a55f4ea366d92f0f8f66f7"
        };
        strArr[1] = StringDecoder.decode(string[1]);
        strArr[0] = StringDecoder.decode(string[0]);
        strArr[3] = StringDecoder.decode(string[3]);
        strArr[2] = StringDecoder.decode(string[2]);
        decodedStrings = strArr;
    }
}
