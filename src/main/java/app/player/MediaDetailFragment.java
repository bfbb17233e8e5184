/*
 * Shows the detail screen for one movie or one series: onCreate reads the item and account from
 * the fragment arguments, and onCreateView binds the views and starts a request built from a
 * signed URL. The request uses one of two listener objects. Its onResponse parses the reply into a
 * MediaInfo, and for series also into the fragment's seriesInfo with seasons and episodes. Its
 * onSuccess or onError then reveals the hidden views and calls populateViews with whatever was
 * parsed. Clicks then start playback, open the episode list, change the favourite state through
 * FavoriteTask, or open a trailer. The views must be bound in onCreateView before any listener
 * callback runs, because every callback writes to them.
 */
package app.player;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.evrevan.player.rebrands.commonClasses.YoutubeTrailerEmbed;
import com.evrevan.player.rebrands.connection.ConnectionHostActivity;
import com.evrevan.player.rebrands.connection.PlaybackHostActivity;
import com.evrevan.player.rebrands.connection.PlayerHostActivity;
import com.pablofury.neutro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.RequestBody;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;

public class MediaDetailFragment extends BaseFragment implements View.OnClickListener
{

    /**
     * Fills the screen from the fragment's models and a parsed MediaInfo. The title and play label
     * come from whichever model the arguments supplied, and the movie model wins when both are
     * set. Everything else needs mediaInfo: when it is null, only the title, the label and the
     * focus change.
     */
    public static void populateViews(MediaDetailFragment mediaDetailFragment, MediaInfo mediaInfo)
    {
        if (mediaDetailFragment.vodModel != null) {
            mediaDetailFragment.titleView.setText(mediaDetailFragment.vodModel.name);
            mediaDetailFragment.playButton.setText("Watch Movie");
        } else if (mediaDetailFragment.seriesModel != null) {
            mediaDetailFragment.titleView.setText(mediaDetailFragment.seriesModel.name);
            mediaDetailFragment.playButton.setText("Watch Episodes");
        }

        if (mediaInfo != null) {
            BaseRequestOptions<RequestOptions> imageOptions = new RequestOptions();
            imageOptions.placeholder(R.drawable.draw00ac);
            imageOptions.error(R.drawable.draw00ac);
            Glide.with(mediaDetailFragment.hostActivity).load(mediaInfo.backImage).into(mediaDetailFragment.backdropView);

            Glide.with(mediaDetailFragment.hostActivity)
                    .load(mediaInfo.posterImage)
                    .apply(imageOptions)
                    .into(mediaDetailFragment.posterView);

            // Empty or missing text hides the view, so layout space is not left for absent fields;
            // genre below follows the same rule.
            if(!TextUtils.isEmpty(mediaInfo.plot)) {
                mediaDetailFragment.plotView.setVisibility(View.VISIBLE);
                mediaDetailFragment.plotView.setText(mediaInfo.plot);
            } else {
                mediaDetailFragment.plotView.setVisibility(View.GONE);
            }

            // The rating is parsed as a float, so "7" is shown as "7.0" and "8.25" stays "8.25". A
            // value that isn't numeric throws NumberFormatException, and the catch hides the view.
            // An empty rating leaves the view's visibility as it already was.
            try {
                if (!TextUtils.isEmpty(mediaInfo.rating)) {
                    float f = Float.parseFloat(String.valueOf(mediaInfo.rating));
                    mediaDetailFragment.ratingView.setText(String.valueOf(f));
                    mediaDetailFragment.ratingView.setVisibility(View.VISIBLE);
                }
            } catch (Exception ignored) {
                mediaDetailFragment.ratingView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mediaInfo.genre)) {
                mediaDetailFragment.genreView.setVisibility(View.VISIBLE);
                mediaDetailFragment.genreView.setText(mediaInfo.genre);
            } else {
                mediaDetailFragment.genreView.setVisibility(View.GONE);
            }

            // The favourite flag is copied from the model in onCreateView. Exactly one of the add
            // and remove buttons is visible, so a click always matches the current state.
            if (mediaDetailFragment.favourite) {
                mediaDetailFragment.favouriteIcon.setVisibility(View.VISIBLE);
                mediaDetailFragment.addFavouriteButton.setVisibility(View.GONE);
                mediaDetailFragment.removeFavouriteButton.setVisibility(View.VISIBLE);
            } else {
                mediaDetailFragment.favouriteIcon.setVisibility(View.GONE);
                mediaDetailFragment.addFavouriteButton.setVisibility(View.VISIBLE);
                mediaDetailFragment.removeFavouriteButton.setVisibility(View.GONE);
            }

            // The trailer button appears only when the reply carried a trailer id and the feature
            // flag is on. trailerId is set only here, so the trailer click does nothing before a
            // reply has supplied one.
            if (!TextUtils.isEmpty(mediaInfo.youtubeId) && FeatureFlags.trailersEnabled) {
                mediaDetailFragment.trailerButton.setVisibility(View.VISIBLE);
                mediaDetailFragment.trailerId = mediaInfo.youtubeId;
            } else {
                mediaDetailFragment.trailerButton.setVisibility(View.GONE);
            }
        }

        // Focus returns to the play button after the visibility changes above, since hiding or
        // showing views can move focus.
        mediaDetailFragment.playButton.requestFocus();
    }

    /**
     * Listener for the movie info request. Its mediaInfo stays null until onResponse finds an info
     * block, so a failed or empty reply still shows the title through populateViews.
     */
    public final ApiRequestTask.ConnectionListener vodCallback = new ApiRequestTask.ConnectionListener() {
        public MediaInfo mediaInfo;

        // Any progress report shows the spinner; only onSuccess and onError hide it again.
        @Override
        public void onProgress(int i) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccess() {
            progressBar.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
            posterView.setVisibility(View.VISIBLE);
            populateViews(MediaDetailFragment.this, mediaInfo);
        }

        // An error reveals the screen the same way as success, using whatever onResponse managed
        // to parse, which may be nothing.
        @Override
        public void onError(String str) {
            progressBar.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
            posterView.setVisibility(View.VISIBLE);
            populateViews(MediaDetailFragment.this, mediaInfo);
        }

        @Override
        public void onCancel() {

        }

        // No headers and no body are supplied; the action and item id travel in the URL built in
        // onCreateView.
        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody buildRequestBody() {
            return null;
        }

        // Each field is copied only when its key is present, so an absent key leaves the field
        // null and populateViews hides the matching view. A malformed body throws JSONException
        // before mediaInfo is created. A failure partway through leaves mediaInfo partly filled.
        @Override
        public void onResponse(String str) {
            try {
                JSONObject rootObject = new JSONObject(str);
                if (rootObject.has("info")) {
                    mediaInfo = new MediaInfo();
                    JSONObject infoObject = rootObject.getJSONObject("info");
                    if (infoObject.has("movie_image")) {
                        mediaInfo.posterImage = infoObject.getString("movie_image");
                    }
                    // backdrop_path is used only when it is an array, and only its first element
                    // becomes backImage. An empty array, or a plain string, leaves backImage null.
                    if (infoObject.has("backdrop_path") && infoObject
                            .get("backdrop_path") instanceof JSONArray) {
                        JSONArray backdrops = infoObject.getJSONArray("backdrop_path");
                        if (backdrops.length() > 0) {
                            mediaInfo.backImage = backdrops.get(0).toString();
                        }
                    }

                    if (infoObject.has("youtube_trailer")) {
                        mediaInfo.youtubeId = infoObject.getString("youtube_trailer");
                    }

                    if (infoObject.has("genre")) {
                        mediaInfo.genre = infoObject.getString("genre");
                    }

                    if (infoObject.has("plot")) {
                        mediaInfo.plot = infoObject.getString("plot");
                    }

                    if (infoObject.has("cast")) {
                        mediaInfo.casts = infoObject.getString("cast");
                    }

                    if (infoObject.has("rating")) {
                        mediaInfo.rating = infoObject.getString("rating");
                    }

                    if (infoObject.has("director")) {
                        mediaInfo.director = infoObject.getString("director");
                    }

                    if (infoObject.has("releasedate")) {
                        mediaInfo.releaseDate = infoObject.getString("releasedate");
                    }

                    if (infoObject.has("tmdb_id")) {
                        mediaInfo.tmdbId = infoObject.getString("tmdb_id");
                    }

                    // duration_secs is stored twice: as text in duration, and below as a number in
                    // durationSec. getLong accepts "5400" but throws JSONException on a
                    // non-numeric value, which ends the parse at that point.
                    if (infoObject.has("duration_secs")) {
                        mediaInfo.duration = infoObject.getString("duration_secs");
                    }

                    if (infoObject.has("duration_secs")) {
                        mediaInfo.durationSec = infoObject.getLong("duration_secs");
                    }
                }
            } catch (JSONException e) {
                // The exception is logged, and fields parsed before the failure are kept for
                // populateViews.
                e.printStackTrace();
                hostActivity.getString(R.string.unknown);
            }
        }
    };

    /**
     * Listener for the series info request. Besides mediaInfo, it builds the fragment's
     * seriesInfo, which the play button needs before it can open the episode list.
     */
    public final ApiRequestTask.ConnectionListener seriesCallback = new ApiRequestTask.ConnectionListener() {

        public MediaInfo mediaInfo;
        @Override
        public void onProgress(int i) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccess() {
            progressBar.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
            posterView.setVisibility(View.VISIBLE);
            populateViews(MediaDetailFragment.this, mediaInfo);
        }

        @Override
        public void onError(String str) {
            progressBar.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
            posterView.setVisibility(View.VISIBLE);
            populateViews(MediaDetailFragment.this, mediaInfo);
        }

        @Override
        public void onCancel() {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody buildRequestBody() {
            return null;
        }

        @Override
        public void onResponse(String str) {
            try {
                JSONObject mainObject = new JSONObject(str);
                // The info block is used only when it is an object. If it is missing, mediaInfo
                // stays null, and the episodes block below then takes the name from the series model.
                if (mainObject.has("info") && mainObject.get("info") instanceof JSONObject) {
                    JSONObject infoObject = mainObject.getJSONObject("info");
                    mediaInfo = new MediaInfo();
                    if (infoObject.has("name")) {
                        mediaInfo.name = infoObject.getString("name");
                    }

                    if (infoObject.has("cover")) {
                        mediaInfo.posterImage = infoObject.getString("cover");
                    }

                    if (infoObject.has("plot")) {
                        mediaInfo.plot = infoObject.getString("plot");
                    }

                    if (infoObject.has("cast")) {
                        mediaInfo.casts = infoObject.getString("cast");
                    }

                    if (infoObject.has("director")) {
                        mediaInfo.director = infoObject.getString("director");
                    }

                    if (infoObject.has("genre")) {
                        mediaInfo.genre = infoObject.getString("genre");
                    }

                    if (infoObject.has("releaseDate")) {
                        mediaInfo.releaseDate = infoObject.getString("releaseDate");
                    }

                    if (infoObject.has("rating")) {
                        mediaInfo.rating = infoObject.getString("rating");
                    }

                    if (infoObject.has("youtube_trailer")) {
                        mediaInfo.youtubeId = infoObject.getString("youtube_trailer");
                    }

                    // The same backdrop rule as for movies applies: only the first element of an
                    // array is used.
                    if (infoObject.has("backdrop_path") && infoObject.get("backdrop_path") instanceof JSONArray) {
                        JSONArray backdrops = infoObject.getJSONArray("backdrop_path");
                        if (backdrops.length() > 0) {
                            mediaInfo.backImage = String.valueOf(backdrops.get(0));
                        }
                    }

                }

                // Episodes arrive as an object keyed by season number, and each key holds an array
                // of episode objects. seriesInfo is created only when this object exists, so a
                // reply without it leaves seriesInfo null, and a play click then shows a message
                // instead of opening the list.
                if (mainObject.has("episodes") && mainObject.get("episodes") instanceof JSONObject) {
                    JSONObject episodesObject = mainObject.getJSONObject("episodes");
                    // Keys are copied into a list first, so both loops below walk the seasons in
                    // the same order.
                    ArrayList<String> seasonKeys = new ArrayList<>();
                    Iterator<String> it = episodesObject.keys();
                    while (it.hasNext()) {
                        seasonKeys.add(it.next());
                    }
                    seriesInfo = new SeriesInfo();
                    seriesInfo.seriesId = seriesModel.seriesId;
                    seriesInfo.name = mediaInfo != null ? mediaInfo.name : seriesModel.name;
                    seriesInfo.resumeAtEpisode = seriesModel.resumeAtEpisode;
                    ArrayList<SeriesInfo.SeasonEntry> seasonList = new ArrayList<>();
                    for (int i = 0; i < seasonKeys.size(); i++) {
                        // Each season key must be an integer string. A key such as "S1" throws
                        // NumberFormatException, which is not a JSONException, so it propagates
                        // out of onResponse.
                        int seasonNum = Integer.parseInt(seasonKeys.get(i));
                        SeriesInfo.SeasonEntry seasonModel = new SeriesInfo.SeasonEntry();
                        // For key "2" this gives name "Season 2" and seasonNumber "2", and
                        // episodeCount is that array's length, for example "10" for ten episodes.
                        // The array is looked up by the re-formatted number, so a key "02" becomes
                        // "2", and getJSONArray("2") throws if no such key exists.
                        seasonModel.name = String.format("Season %d", seasonNum);
                        String seasonNumStr = String.valueOf(seasonNum);
                        seasonModel.episodeCount = String.valueOf(episodesObject.getJSONArray(seasonNumStr).length());
                        seasonModel.seasonNumber = seasonNumStr;
                        seasonList.add(seasonModel);
                    }
                    seriesInfo.seasons = seasonList;
                    ArrayList<SeriesInfo.Episode> episodeList = new ArrayList<>();
                    // The second pass flattens all seasons into one episode list in key order.
                    // Series id, series name and category come from the model passed in the
                    // arguments, not from the reply.
                    for (int i = 0; i < seasonKeys.size(); i++) {
                        JSONArray episodesArray = episodesObject.getJSONArray(seasonKeys.get(i));
                        for (int j = 0; j < episodesArray.length(); j++) {
                            JSONObject episodeObject = episodesArray.getJSONObject(j);
                            SeriesInfo.Episode episode = new SeriesInfo.Episode();
                            episode.seriesId = seriesModel.seriesId;
                            episode.seriesName = seriesModel.name;
                            episode.categoryId = seriesModel.categoryId;

                            if (episodeObject.has("id")) {
                                episode.id = episodeObject.getString("id");
                            }

                            if (episodeObject.has("episode_num")) {
                                episode.episodeNum = episodeObject.getString("episode_num");
                            }

                            if (episodeObject.has("title")) {
                                episode.title = episodeObject.getString("title");
                            }

                            if (episodeObject.has("container_extension")) {
                                episode.containerExtension = episodeObject.getString("container_extension");
                            }

                            if (episodeObject.has("custom_sid")) {
                                episode.customSid = episodeObject.getString("custom_sid");
                            }

                            if (episodeObject.has("added")) {
                                episode.added = episodeObject.getString("added");
                            }

                            if (episodeObject.has("season")) {
                                episode.season = episodeObject.getString("season");
                            }

                            if (episodeObject.has("direct_source")) {
                                episode.directSource = episodeObject.getString("direct_source");
                            }

                            // The nested info block is read only when it is an object; otherwise
                            // the episode keeps only its top-level fields.
                            if (episodeObject.has("info") && episodeObject.get("info") instanceof JSONObject) {
                                JSONObject infoObject = episodeObject.getJSONObject("info");
                                if (infoObject.has("movie_image")) {
                                    episode.movieImage = infoObject.getString("movie_image");
                                }

                                if (infoObject.has("plot")) {
                                    episode.plot = infoObject.getString("plot");
                                }

                                if (infoObject.has("releasedate")) {
                                    episode.releaseDate = infoObject.getString("releasedate");
                                }

                                if (infoObject.has("rating")) {
                                    episode.rating = infoObject.getString("rating");
                                }

                                if (infoObject.has("name")) {
                                    episode.name = infoObject.getString("name");
                                }

                                if (infoObject.has("duration_secs")) {
                                    episode.durationSecs = infoObject.getString("duration_secs");
                                }

                                if (infoObject.has("duration")) {
                                    episode.duration = infoObject.getString("duration");
                                }

                                if (infoObject.has("bitrate")) {
                                    episode.bitrate = infoObject.getString("bitrate");
                                }

                            }

                            episodeList.add(episode);
                        }
                    }
                    if (seriesInfo != null) {
                        seriesInfo.episodes = episodeList;
                    }
                }
            } catch (JSONException e) {
                // The exception is logged; seasons or episodes built before the failure are not
                // attached if the throw came before the assignments above.
                e.printStackTrace();
                hostActivity.getString(R.string.unknown);
            }
        }
    };

    /**
     * Set in onCreate from getActivity(). It serves as the context for image loads, requests,
     * toasts and intents, so it must be set before onCreateView runs.
     */
    public PlaybackHostActivity hostActivity;

    public ImageView backdropView;

    public ImageView posterView;

    public TextView playButton;

    public TextView titleView;

    public TextView genreView;

    public TextView plotView;

    public TextView ratingView;

    /**
     * Built only by seriesCallback, and null until a series reply with an episodes object has been
     * parsed.
     */
    public SeriesInfo seriesInfo;

    public VodModel vodModel;

    public SeriesModel seriesModel;

    public PortalInfo accountInfo;

    public ProgressBar progressBar;

    public FrameLayout frameLayout;

    /**
     * Set only by populateViews, from the reply's trailer id.
     */
    public String trailerId;

    public TextView trailerButton;

    public TextView addFavouriteButton;

    public TextView removeFavouriteButton;

    /**
     * Copied from the chosen model in onCreateView, before the request starts, so that
     * populateViews shows the matching favourite controls.
     */
    public boolean favourite;

    public ImageView favouriteIcon;

    /**
     * Reads the models from the inherited arguments field. When vodModel and seriesModel are both
     * null, onCreateView starts no request and the screen stays hidden.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = (PlaybackHostActivity) getActivity();
        if (arguments != null) {
            vodModel = arguments.getParcelable("vodModel");
            seriesModel = arguments.getParcelable("seriesModel");
            accountInfo = arguments.getParcelable("portalInfoModel");
        }
    }

    /**
     * Frame and poster start hidden, and a listener's onSuccess or onError reveals them. A request
     * starts only when account info was passed, and the movie takes precedence over the series.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout00ac, viewGroup, false);
        backdropView = rootView.findViewById(R.id.id020d);
        posterView = rootView.findViewById(R.id.id020f);
        playButton = rootView.findViewById(R.id.id04f6);
        titleView = rootView.findViewById(R.id.text_media_name);
        genreView = rootView.findViewById(R.id.id0479);
        plotView = rootView.findViewById(R.id.id047d);
        ratingView = rootView.findViewById(R.id.id047e);
        progressBar = rootView.findViewById(R.id.id0376);
        frameLayout = rootView.findViewById(R.id.id01be);
        trailerButton = rootView.findViewById(R.id.id04fa);
        addFavouriteButton = rootView.findViewById(R.id.id04f0);
        removeFavouriteButton = rootView.findViewById(R.id.id04f8);
        favouriteIcon = rootView.findViewById(R.id.id0229);
        frameLayout.setVisibility(View.GONE);
        posterView.setVisibility(View.GONE);
        playButton.setOnClickListener(this);
        addFavouriteButton.setOnClickListener(this);
        removeFavouriteButton.setOnClickListener(this);
        trailerButton.setOnClickListener(this);
        playButton.requestFocus();
        // Without account info no request is made, and the play click would also lack the data it
        // needs.
        if (accountInfo != null) {
            String requestUrl;
            if (vodModel != null) {
                requestUrl = CommonMethods.buildSignedUrl(accountInfo, "get_vod_info", vodModel.streamId, "vod_id");
                favourite = vodModel.favourite;
                new ApiRequestTask(hostActivity, 11011, requestUrl, null, null, vodCallback).execute();
            } else if (seriesModel != null) {
                requestUrl = CommonMethods.buildSignedUrl(accountInfo, "get_series_info", seriesModel.seriesId, "series_id");
                favourite = seriesModel.favourite;
                new ApiRequestTask(hostActivity, 11011, requestUrl, null, null, seriesCallback).execute();
            }
        }
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id. Each button id is matched to one action, and clicks from other
        // views are ignored.
        switch (view.getId()) {
            case R.id.id04f0:
                // FavoriteTask receives both models and the action string; one of the two models
                // is null for any given screen.
                new FavoriteTask(this, vodModel, "add", seriesModel).execute();
                break;
            // For a movie, a playback URL is built from the account, the stream id and the
            // container extension. A null URL shows a toast instead of starting the player. For a
            // series, play opens the episode list only after seriesInfo has been parsed.
            case R.id.id04f6:
                if (vodModel != null) {
                    String url = CommonMethods.buildRequestUrl(accountInfo, "movie", vodModel.streamId, vodModel.containerExtension);
                    if (url != null) {
                        PlayerModel playerModel = new PlayerModel();
                        playerModel.mediaName = vodModel.name;
                        playerModel.mediaUrl = url;
                        playerModel.serverUrl = accountInfo.domainUrl;
                        playerModel.streamId = vodModel.streamId;
                        playerModel.connectionUid = accountInfo.uid;

                        Intent intent = new Intent(hostActivity, PlayerHostActivity.class);
                        intent.putExtra("player_model", playerModel);
                        startActivity(intent);
                    } else {
                        Toast.makeText(hostActivity, getString(R.string.str01f5), Toast.LENGTH_LONG).show();
                    }
                } else if (seriesModel != null) {
                    if (seriesInfo != null) {
                        Intent intent = new Intent(hostActivity, ConnectionHostActivity.class);
                        intent.putExtra("seriesInfoModel", seriesInfo);
                        intent.putExtra("portalInfoModel", accountInfo);
                        startActivity(intent);
                    } else {
                        Toast.makeText(hostActivity, R.string.str01c5, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.id04f8:
                new FavoriteTask(this, vodModel, "remove", seriesModel).execute();
                break;
            case R.id.id04fa:
                // A null trailerId means no reply has supplied a trailer id, so the click is
                // ignored.
                if (trailerId != null) {
                    Intent intent = new Intent(hostActivity, YoutubeTrailerEmbed.class);
                    intent.putExtra("youtube_id", trailerId);
                    startActivity(intent);
                }
                break;
        }
    }

}
