/*
 * Shows a series screen for one portal. It loads that portal's category list in the background,
 * fills a side grid with it, and slides that panel in and out over the main content. It also opens
 * a sort-option popup and turns a series-info JSON reply into backdrop and detail text. onCreate
 * reads the host activity and portalInfo, and onCreateView binds the views and starts
 * LoadSeasonsTask only when portalInfo is present. That task's onPostExecute hands off to
 * showEpisodePanel, clicks are routed through onClick, and seriesCallback keeps the last parsed
 * MediaInfo and SeriesInfo in its own fields between callbacks.
 */
package app.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.evrevan.player.rebrands.connection.DetailActivity;
import com.pablofury.neutro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import android.graphics.drawable.Drawable;

public class SeriesDetailFragment extends BaseFragment implements View.OnClickListener {

    public int selectedEpisodeIndex = -1;
    /**
     * Holds the categoryName of the entry to highlight in seasonGrid. LoadSeasonsTask sets it to
     * the first loaded entry, and showEpisodePanel looks for the first entry whose categoryName
     * equals it.
     */
    public String selectedEpisodeId;
    /**
     * Receives the list returned by getSeriesCategories on the background thread and is read
     * afterwards on the main thread in onPostExecute and showEpisodePanel.
     */
    public List<SeriesModel> episodes;
    public PortalInfo portalInfo;
    public AsyncTask<Void, Integer, Integer> backgroundTask;
    public AsyncTask<Void, Void, Void> preloadTask;
    public static final int visibility = 0;
    /**
     * Copied from Constants.animDuration in onCreateView, so showEpisodePanel and hideEpisodePanel
     * use the same length for the panel slide and the content shift.
     */
    public int animationDuration;
    public DetailActivity activity;
    public CategoryAdapter seriesAdapter;
    public List<SeriesModel> seasonEpisodes;
    public int selectedSeasonIndex = -1;

    public LinearLayout episodePanel;

    public ImageView playButton;

    public BrowseFrameLayout focusFrame;

    public TextView titleText;

    public LinearLayout infoPanel;

    public ImageView seriesTab;

    public ImageView backButton;

    public TextView episodesLabel;

    public TextView optionsText;

    public VerticalGridView seasonGrid;

    public VerticalGridView episodeGrid;

    public ProgressBar loadingBar;

    public TextView emptyText;

    public LinearLayout contentLayout;

    public LinearLayout mediaDetailLayout;

    public TextView mediaName;

    public TextView genreText;

    public TextView plotText;

    public TextView releaseDateText;

    public TextView castText;

    public TextView directorText;

    public TextView ratingText;

    public ImageView posterImage;

    /**
     * At most one popup is kept here: opening the options list dismisses the previous one before
     * this field is replaced.
     */
    public PopupWindow optionsPopup;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the host is a DetailActivity; any other host throws ClassCastException
        // here, before any view exists.
        activity = (DetailActivity) getActivity();
        if (getArguments() != null) {
            // With no "portalInfoModel" argument, portalInfo stays null and onCreateView skips
            // both the options label and the background load.
            portalInfo = getArguments().getParcelable("portalInfoModel");
            getArguments().getString("vod_type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout00ab, container, false);
        episodePanel = view.findViewById(R.id.id02c0);
        playButton = view.findViewById(R.id.id0214);
        focusFrame = view.findViewById(R.id.id0085);
        LinearLayout seriesPanel = view.findViewById(R.id.id04f4);
        titleText = view.findViewById(R.id.id0470);
        infoPanel = view.findViewById(R.id.id04f5);
        seriesTab = view.findViewById(R.id.id04f1);
        backButton = view.findViewById(R.id.id022b);
        episodesLabel = view.findViewById(R.id.id04f2);
        optionsText = view.findViewById(R.id.id04f3);
        seasonGrid = view.findViewById(R.id.id039c);
        episodeGrid = view.findViewById(R.id.id04f7);
        loadingBar = view.findViewById(R.id.id0376);
        emptyText = view.findViewById(R.id.id0482);
        RelativeLayout infoframel = view.findViewById(R.id.id03b4);
        contentLayout = view.findViewById(R.id.id02d8);
        posterImage = view.findViewById(R.id.id006e);
        view.findViewById(R.id.id006f);

        // The play button starts hidden.
        playButton.setVisibility(View.GONE);
        playButton.setOnClickListener(this);
        seriesTab.setOnClickListener(this);
        backButton.setOnClickListener(this);
        episodesLabel.setOnClickListener(this);
        optionsText.setOnClickListener(this);
        mediaDetailLayout = view.findViewById(R.id.id0199);
        mediaName = mediaDetailLayout.findViewById(R.id.text_media_name);
        genreText = mediaDetailLayout.findViewById(R.id.id0479);
        plotText = mediaDetailLayout.findViewById(R.id.id047d);
        releaseDateText = mediaDetailLayout.findViewById(R.id.id047f);
        castText = mediaDetailLayout.findViewById(R.id.id0478);
        directorText = mediaDetailLayout.findViewById(R.id.id047a);
        ratingText = mediaDetailLayout.findViewById(R.id.id047b);

        // Focus searches inside this frame are delegated to a ControlsFocusFinder built with this
        // fragment.
        focusFrame.setOnFocusSearchListener(new ControlsFocusFinder(this));

        // The media detail block is made visible only for this flavor constant; otherwise it keeps
        // whatever visibility the layout gives it.
        if ("HAXPlayerFlavor".equals(Constants.flavor)) {
            mediaDetailLayout.setVisibility(View.VISIBLE);
        }

        animationDuration = Constants.animDuration;
        if (portalInfo != null) {
            // The options label is built from a format string with the first sort option's text,
            // the same string that heads the popup list in onClick.
            optionsText.setText(String.format(activity.getString(R.string.str01df), activity.getString(R.string.str01b3)));
            new LoadSeasonsTask().execute();
        }

        // The back button appears only on non-television devices, since it is the touch way to
        // close the side panel.
        if (!CommonMethods.isTelevision(activity))
            backButton.setVisibility(View.VISIBLE);
        else
            backButton.setVisibility(View.GONE);

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    /**
     * An inner (non-static) task, so it reaches the fragment's fields directly; the lint warning
     * about it holding that reference is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadSeasonsTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The progress bar shows while the repository call runs and is hidden again first
            // thing in onPostExecute.
            loadingBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... params) {

            // Runs off the main thread; it fetches categories for portalInfo.uid and stores them
            // in the shared episodes field rather than returning them.
            episodes = ContentRepository.getInstance(activity).getSeriesCategories(portalInfo.uid, true, false);

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            loadingBar.setVisibility(View.GONE);

            // A null list, or one with two or fewer entries, is handled like no data: the panel
            // and the empty message are shown and no adapter is attached. For example, three
            // entries go to the else branch and preselect the first entry's categoryName.
            if (episodes == null || episodes.size() <= 2) {
                episodePanel.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.VISIBLE);
            } else {
                emptyText.setVisibility(View.GONE);
                selectedEpisodeId = episodes.get(0).categoryName;
                showEpisodePanel();
            }
        }
    }

    /**
     * Builds a fresh adapter over episodes each time it is called, restores the highlighted row,
     * and then slides the panel in. The content is pushed right by the panel's width, so both sit
     * side by side.
     */
    public final void showEpisodePanel() {
        if (episodes == null) return;
        // The width is read before the panel is made visible below, and the same value is used for
        // the content offset in both branches.
        float panelWidth = episodePanel.getWidth();

        if (episodes != null) {
            CategoryAdapter adapter = new CategoryAdapter(activity, episodes, true, selectedEpisodeId,
                    new ItemClickListener(this));
            seasonGrid.setAdapter(adapter);
            int positionSelect = -1;
            if (episodes != null && selectedEpisodeId != null) {
                // Linear scan that stops at the first match. Every entry checked before the match
                // must have a non-null categoryName, because equals is called on it.
                for (int i = 0; i < episodes.size(); i++) {
                    if (episodes.get(i).categoryName.equals(selectedEpisodeId)) {
                        positionSelect = i;
                        break;
                    }
                }
            }
            if (positionSelect != -1) {
                seasonGrid.setSelectedPosition(positionSelect);
            }

            // A new Handler binds to the calling thread's looper, here the main thread. The
            // SelectionRunnable therefore runs about 50 ms later, after the grid has had a chance
            // to bind the new adapter.
            new Handler().postDelayed(new SelectionRunnable(this), 50);

            // The listener gets the same list the adapter was built from, so row positions it
            // receives map onto episodes.
            seasonGrid.setOnChildViewHolderSelectedListener(new SelectedChildListener(this, episodes));

        }

        // Starts one panel-width to the left and ends at the panel's laid-out position, so the
        // panel appears to slide in from the left edge.
        TranslateAnimation slideAnimation = new TranslateAnimation(-episodePanel.getWidth(), 0, 0, 0);
        slideAnimation.setDuration(animationDuration);
        // Only a hidden panel is animated in, together with a timed shift of the content. If the
        // panel is already showing, the content is just set to its offset with no animation.
        if (episodePanel.getVisibility() == View.GONE) {
            episodePanel.startAnimation(slideAnimation);
            contentLayout.animate()
                    .translationX(panelWidth)
                    .setDuration(animationDuration);
        } else {
            contentLayout.setTranslationX(panelWidth);
        }
        // The panel and the info panel swap visibility at once, so the info panel vanishes as the
        // slide starts.
        episodePanel.setVisibility(View.VISIBLE);
        infoPanel.setVisibility(View.GONE);

        if (!CommonMethods.isTelevision(activity)) {
            backButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // Switches on the clicked view's id, so each of the five registered views needs its own
        // case.
        switch (v.getId()) {
            case R.id.id0214:
                // The play and series-tab buttons hand control to the activity with a fragment
                // number and a tag; what each number opens is decided by DetailActivity.
                activity.showFragment(5, "");
                break;
            case R.id.id04f1:
                activity.showFragment(4, "series");
                break;
            case R.id.id022b:
                hideEpisodePanel();
                // Hidden right away, while the panel is still sliding out.
                backButton.setVisibility(View.GONE);
                break;
            case R.id.id04f2:
                showEpisodePanel();
                break;
            case R.id.id04f3:
                if (optionsPopup != null)
                    optionsPopup.dismiss();
                // The popup layout is inflated with the application context and no parent, so the
                // full-screen size comes from the PopupWindow arguments below.
                View popupViewList = ((LayoutInflater) activity.getApplicationContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.layout00b8, null);

                RecyclerView mRecycler = popupViewList.findViewById(R.id.recycler_popup);
                mRecycler.setLayoutManager(new LinearLayoutManager(activity));

                // These three labels are, in order, the rows of the popup. The same list is passed
                // to SortOptionClickListener so a clicked position can be mapped back to its
                // label.
                ArrayList<String> items = new ArrayList<>();
                items.add(activity.getString(R.string.str01b3));
                items.add(activity.getString(R.string.str01b1));
                items.add(activity.getString(R.string.str01b4));

                // The last argument makes the popup focusable, so it takes key and touch input
                // while shown.
                optionsPopup = new PopupWindow(popupViewList, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, true);
                OptionAdapter optionAdapter = new OptionAdapter(activity, items,
                        new SortOptionClickListener(this, items, true));

                mRecycler.setAdapter(optionAdapter);

                if (optionsPopup != null)
                    optionsPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
                break;
        }
    }

    public final void hideEpisodePanel() {
        episodePanel.getWidth();
        // The content slides back to its resting position while the panel slides the opposite way,
        // and both use the same duration.
        contentLayout.animate()
                .translationX(0)
                .setDuration(animationDuration);

        // Moves from the resting position to one panel-width to the left, the reverse of the
        // slide-in in showEpisodePanel.
        TranslateAnimation slideAnimation = new TranslateAnimation(0, -episodePanel.getWidth(), 0, 0);
        slideAnimation.setDuration(animationDuration);
        episodePanel.startAnimation(slideAnimation);
        // Attaching the listener after startAnimation still works, because the animation only
        // advances on later frames.
        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The panel is set to GONE only once the slide ends, so it stays drawn while
                // moving. The info panel is shown at the same moment, which makes the two swap
                // places without overlap.
                episodePanel.setVisibility(View.GONE);
                infoPanel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Anonymous listener whose two fields live as long as the fragment. A reply parsed in
     * onResponse therefore stays available to onSuccess and to later replies until it is
     * overwritten.
     */
    public final ApiRequestTask.ConnectionListener seriesCallback = new ApiRequestTask.ConnectionListener() {
        public MediaInfo mediaInfo;
        public SeriesInfo seriesInfo;

        @Override
        public void onSuccess() {

            // With no parsed info object, the backdrop is cleared and no text views are touched,
            // so whatever visibility onProgress left stays in place.
            if (mediaInfo == null) {
                posterImage.setImageBitmap(null);
                return;
            }
            
            // A transparent placeholder keeps the image view empty while Glide loads the backdrop,
            // which then fades in over 300 ms.
            BaseRequestOptions<RequestOptions> builder = new RequestOptions();
            builder.placeholder(R.color.transparent);
            // The literal string "null" is treated like a missing value. This covers JSON nulls
            // that getString has already turned into text.
            if (mediaInfo.backImage != null && !mediaInfo.backImage.equals("null")) {
                RequestBuilder<Drawable> request = Glide.with(activity).load(mediaInfo.backImage).apply(builder);
                request.transition(DrawableTransitionOptions.withCrossFade(300));
                request.into(posterImage);
            } else {
                posterImage.setImageBitmap(null);
            }

            // Each text row is only made visible here and never hidden, so a row for a missing
            // field stays as onProgress left it.
            if (mediaInfo.releaseDate != null && !mediaInfo.releaseDate.equals("null")) {
                releaseDateText.setVisibility(View.VISIBLE);
                releaseDateText.setText(mediaInfo.releaseDate);
            }

            if (mediaInfo.genre != null && !mediaInfo.genre.equals("null")) {
                genreText.setVisibility(View.VISIBLE);
                genreText.setText(mediaInfo.genre);
            }

            if (mediaInfo.director != null && !mediaInfo.director.equals("null")) {
                directorText.setVisibility(View.VISIBLE);
                directorText.setText(mediaInfo.director);
            }

            if (mediaInfo.casts != null && !mediaInfo.casts.equals("null")) {
                castText.setVisibility(View.VISIBLE);
                castText.setText(mediaInfo.casts);
            }

            if (mediaInfo.plot != null && !mediaInfo.plot.equals("null")) {
                plotText.setVisibility(View.VISIBLE);
                plotText.setText(mediaInfo.plot);
            }


        }

        @Override
        public okhttp3.RequestBody buildRequestBody() {
            return null;
        }

        @Override
        public void onProgress(int progress) {
            // All detail rows are hidden while a request is in flight, and onSuccess shows again
            // only the ones that have a value.
            plotText.setVisibility(View.GONE);
            directorText.setVisibility(View.GONE);
            ratingText.setVisibility(View.GONE);
            castText.setVisibility(View.GONE);
            genreText.setVisibility(View.GONE);
            releaseDateText.setVisibility(View.GONE);
        }

        @Override
        public void onError(String error) {
            // Errors and cancellations clear the backdrop but leave the text rows and the stored
            // mediaInfo unchanged.
            posterImage.setImageBitmap(null);
        }

        @Override
        public void onCancel() {
            posterImage.setImageBitmap(null);
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);

                // Only an object-valued "info" replaces mediaInfo. Otherwise the previous reply's
                // mediaInfo stays in place for onSuccess.
                if (jsonObject.has("info") && jsonObject.get("info") instanceof JSONObject) {
                    mediaInfo = new MediaInfo();
                    JSONObject infoObject = jsonObject.getJSONObject("info");
                    if (infoObject.has("name")) mediaInfo.name = infoObject.getString("name");
                    if (infoObject.has("cover")) mediaInfo.posterImage = infoObject.getString("cover");
                    if (infoObject.has("plot")) mediaInfo.plot = infoObject.getString("plot");
                    if (infoObject.has("cast")) mediaInfo.casts = infoObject.getString("cast");
                    if (infoObject.has("director")) mediaInfo.director = infoObject.getString("director");
                    if (infoObject.has("genre")) mediaInfo.genre = infoObject.getString("genre");
                    if (infoObject.has("releaseDate"))
                        mediaInfo.releaseDate = infoObject.getString("releaseDate");
                    if (infoObject.has("rating")) mediaInfo.rating = infoObject.getString("rating");
                    if (infoObject.has("youtube_trailer"))
                        mediaInfo.youtubeId = infoObject.getString("youtube_trailer");
                    // Only an array-valued backdrop_path is read, and only its first element
                    // becomes backImage; an empty array leaves backImage unset.
                    if (infoObject.has("backdrop_path") && infoObject.get("backdrop_path") instanceof JSONArray) {
                        JSONArray backdropArray = infoObject.getJSONArray("backdrop_path");
                        if (backdropArray.length() > 0) {
                            mediaInfo.backImage = String.valueOf(backdropArray.get(0));
                        }
                    }
                }

                if (jsonObject.has("episodes") && jsonObject.get("episodes") instanceof JSONObject) {
                    JSONObject episodesObject = jsonObject.getJSONObject("episodes");

                    List<String> seasonNumbers = new ArrayList<>();
                    // Season keys are collected in the iteration order of episodesObject.keys().
                    // Both the seasons list and the flattened episode list follow that order.
                    Iterator<String> seasonKeys = episodesObject.keys();
                    while(seasonKeys.hasNext()){
                        String key = seasonKeys.next();
                        seasonNumbers.add(key);
                    }

                    seriesInfo = new SeriesInfo();
                    // mediaInfo is only set when "info" was a JSON object in this or an earlier
                    // response, so a reply that has "episodes" but no usable "info" leaves the
                    // name unset here.
                    seriesInfo.name = mediaInfo != null ? mediaInfo.name : null;

                    ArrayList<SeriesInfo.SeasonEntry> seasons = new ArrayList<>();

                    for (int i = 0; i < seasonNumbers.size(); i++) {
                        // Each key must be a decimal integer. A non-numeric key throws
                        // NumberFormatException, which the JSONException catch below does not
                        // handle. The number is turned back into a string for the lookup, so a key
                        // such as "01" becomes "1" and that lookup fails unless "1" also exists.
                        int seasonNumber = Integer.parseInt(seasonNumbers.get(i));
                        SeriesInfo.SeasonEntry season = new SeriesInfo.SeasonEntry();
                        // For keys "1" and "2" with arrays of 10 and 8 items, this yields "Season
                        // 1" with episodeCount "10" and "Season 2" with episodeCount "8".
                        season.name = String.format("Season %d", seasonNumber);
                        season.episodeCount = String.valueOf(episodesObject.getJSONArray(String.valueOf(seasonNumber)).length());
                        season.seasonNumber = String.valueOf(seasonNumber);
                        seasons.add(season);
                    }

                    seriesInfo.seasons = seasons;

                    ArrayList<SeriesInfo.Episode> episodes = new ArrayList<>();

                    // Episodes from all seasons go into one flat list. With the example above it
                    // holds 18 entries, the first 10 from season "1", and each keeps its own
                    // "season" field when the reply has one.
                    for (int i = 0; i < seasonNumbers.size(); i++) {
                        JSONArray episodesArray = episodesObject.getJSONArray(seasonNumbers.get(i));
                        for (int j = 0; j < episodesArray.length(); j++) {
                            // Each array element must be a JSON object; any other value throws
                            // JSONException and ends the whole parse.
                            JSONObject episodeObject = episodesArray.getJSONObject(j);
                            SeriesInfo.Episode episode = new SeriesInfo.Episode();
                            if (episodeObject.has("id")) episode.id = episodeObject.getString("id");
                            if (episodeObject.has("episode_num"))
                                episode.episodeNum = episodeObject.getString("episode_num");
                            if (episodeObject.has("title")) episode.title = episodeObject.getString("title");
                            if (episodeObject.has("container_extension"))
                                episode.containerExtension = episodeObject.getString("container_extension");
                            if (episodeObject.has("custom_sid"))
                                episode.customSid = episodeObject.getString("custom_sid");
                            if (episodeObject.has("added")) episode.added = episodeObject.getString("added");
                            if (episodeObject.has("season")) episode.season = episodeObject.getString("season");
                            if (episodeObject.has("direct_source"))
                                episode.directSource = episodeObject.getString("direct_source");
                            // Per-episode details are read only when "info" is an object.
                            // Otherwise those fields stay unset on the episode.
                            if (episodeObject.has("info") && episodeObject.get("info") instanceof JSONObject) {
                                JSONObject epInfoObject = episodeObject.getJSONObject("info");
                                if (epInfoObject.has("movie_image"))
                                    episode.movieImage = epInfoObject.getString("movie_image");
                                if (epInfoObject.has("plot")) episode.plot = epInfoObject.getString("plot");
                                if (epInfoObject.has("releasedate"))
                                    episode.releaseDate = epInfoObject.getString("releasedate");
                                if (epInfoObject.has("rating")) episode.rating = epInfoObject.getString("rating");
                                if (epInfoObject.has("name")) episode.name = epInfoObject.getString("name");
                                if (epInfoObject.has("duration_secs"))
                                    episode.durationSecs = epInfoObject.getString("duration_secs");
                                if (epInfoObject.has("duration"))
                                    episode.duration = epInfoObject.getString("duration");
                                if (epInfoObject.has("bitrate"))
                                    episode.bitrate = epInfoObject.getString("bitrate");
                            }

                            episodes.add(episode);
                        }
                    }

                    if (seriesInfo != null) {
                        seriesInfo.episodes = episodes;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                activity.getString(R.string.unknown);
                posterImage.setImageBitmap(null);
            }

        }
    };


}
