/*
 * Shows a details dialog for one movie or one series picked in the host detail screen, and offers
 * play, trailer and favorite actions. onCreate takes the portal from the host activity and the
 * movie or series model from the fragment arguments. onCreateView binds the views and starts one
 * ApiRequestTask, choosing vodCallback or seriesCallback. That callback parses the JSON reply into
 * its own MediaInfo; the series callback also builds seriesInfo with seasons and episodes. On
 * success or error it hides the progress bar and calls bindDetails to fill the views, and onClick
 * then routes each button to a favorite task, the player, the series screen or the trailer player.
 */
package app.player;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.evrevan.player.rebrands.connection.ConnectionHostActivity;
import com.evrevan.player.rebrands.connection.DetailActivity;
import com.evrevan.player.rebrands.connection.VideoPlayerActivity;
import com.evrevan.player.rebrands.connection.PlayerHostActivity;
import com.pablofury.neutro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.RequestBody;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Wherever both models are tested, vodModel is checked before seriesModel, so a movie wins if both
 * arguments were supplied.
 */
public class DetailsDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    public TextView trailerButton;
    public TextView addButton;
    public TextView removeButton;
    public TextView playButton;
    public DetailActivity activity;

    public VodModel vodModel;
    public ImageView backdropView;
    public ImageView favoriteIcon;
    public ImageView posterView;
    public LinearLayout durationContainer;
    public RatingBar ratingBar;
    public TextView castView;
    public TextView directorView;
    public LinearLayout releaseContainer;
    public TextView releaseDateView;
    public TextView ratingView;
    public TextView durationView;
    public LinearLayout ratingContainer;

    public TextView plotView;
    public SeriesModel seriesModel;
    public TextView titleView;
    /**
     * Set only by bindDetails, when the reply has a trailer id and trailers are enabled; read by
     * the trailer button's click.
     */
    public String trailerId;
    public TextView genreView;
    /**
     * Copied from the model's favourite flag in onCreateView, before the request starts, so
     * bindDetails can pick the add or remove button.
     */
    public boolean inFavorites;
    public PortalInfo portalModel;
    public FrameLayout contentFrame;
    public ProgressBar progressBar;
    /**
     * Built only in seriesCallback.onResponse when the reply has an "episodes" object; while it is
     * null, the play button shows a toast instead of opening the series screen.
     */
    public SeriesInfo seriesInfo;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; the
     * inputs arrive through the arguments read in onCreate.
     */
    public DetailsDialogFragment() {
    }

    @Override
    public void onClick(View v) {
        // Each case id matches a button bound in onCreateView: remove, play, trailer and add, in
        // that order.
        switch (v.getId()) {

            case R.id.id04f8:

                // Both models are passed to the task; normally only one of them is non-null.
                new FavoriteTask(this, this.vodModel, "remove", this.seriesModel).execute(new Void[0]);
                return;

            case R.id.id04f6:

                // Movie path: build the stream URL and hand it to the player in a PlayerModel sent
                // as one Intent extra.
                if (this.vodModel != null) {
                    // Built from the portal, the "movie" kind, the stream id and the container
                    // extension; a null result leads to the error toast below.
                    String playbackUrl = CommonMethods.buildRequestUrl(this.portalModel, "movie", this.vodModel.streamId, this.vodModel.containerExtension);
                    if (playbackUrl != null) {
                        PlayerModel playerModel = new PlayerModel();
                        playerModel.mediaName = this.vodModel.name;
                        playerModel.mediaUrl = playbackUrl;
                        playerModel.streamId = this.vodModel.streamId;
                        playerModel.connectionUid = this.portalModel.uid;
                        Intent intent = new Intent(activity, PlayerHostActivity.class);
                        intent.putExtra("player_model", playerModel);
                        startActivity(intent);

                    } else {
                        Toast.makeText(activity, activity.getString(R.string.str01f5), Toast.LENGTH_LONG).show();
                    }
                    // Runs whether or not playback started, so the host's info dialog also closes
                    // after the error toast.
                    if (activity.infoDialog != null)
                        activity.infoDialog.dismiss();
                } else if (this.seriesModel != null) {
                    // Still null if the series request has not finished, or if its reply had no
                    // "episodes" object.
                    if (seriesInfo == null) {
                        Toast.makeText(activity, R.string.str01c5, Toast.LENGTH_LONG).show();
                    } else {

                        // The series screen gets the parsed seasons and episodes plus the portal,
                        // so it needs no second request for them.
                        Intent intent = new Intent(activity, ConnectionHostActivity.class);
                        intent.putExtra("seriesInfoModel", seriesInfo);
                        intent.putExtra("portalInfoModel", portalModel);
                        startActivity(intent);
                        if (activity.infoDialog != null)
                            activity.infoDialog.dismiss();
                    }
                }

                return;

            case R.id.id04fa:

                // Starts the trailer player with trailerId, which bindDetails fills when it shows
                // the trailer button.
                Intent intent = new Intent(activity, VideoPlayerActivity.class);
                intent.putExtra("youtube_id", this.trailerId);
                startActivity(intent);
                return;

            case R.id.id04f0:

                // Same task as removal, with the "add" action.
                new FavoriteTask(this, this.vodModel, "add", this.seriesModel).execute(new Void[0]);
                return;

            default:

                return;

        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned view itself.
        View view = inflater.inflate(R.layout.layout00ad, container, false);

        this.backdropView = view.findViewById(R.id.id020d);
        this.posterView = view.findViewById(R.id.id020f);
        this.playButton = view.findViewById(R.id.id04f6);
        this.titleView = view.findViewById(R.id.text_media_name);
        this.castView = view.findViewById(R.id.id044e);
        this.durationView = view.findViewById(R.id.id0462);
        this.releaseDateView = view.findViewById(R.id.id048c);
        this.directorView = view.findViewById(R.id.id0460);
        this.ratingView = view.findViewById(R.id.id0489);
        this.titleView = view.findViewById(R.id.text_media_name);
        this.genreView = view.findViewById(R.id.id046f);
        this.plotView = view.findViewById(R.id.id047d);
        this.ratingBar = view.findViewById(R.id.id047e);
        this.progressBar = view.findViewById(R.id.id0376);
        this.contentFrame = view.findViewById(R.id.id01be);
        this.trailerButton = view.findViewById(R.id.id04fa);
        this.addButton = view.findViewById(R.id.id04f0);
        this.removeButton = view.findViewById(R.id.id04f8);
        this.favoriteIcon = view.findViewById(R.id.id0229);
        this.durationContainer = view.findViewById(R.id.id02b8);
        this.ratingContainer = view.findViewById(R.id.id02d3);
        this.releaseContainer = view.findViewById(R.id.id02d4);
        // All four buttons share this fragment as listener, and onClick tells them apart by view
        // id.
        this.playButton.setOnClickListener(this);
        this.addButton.setOnClickListener(this);
        this.removeButton.setOnClickListener(this);
        this.trailerButton.setOnClickListener(this);
        // Focus is requested again at the end of bindDetails, after the button visibilities
        // change.
        this.playButton.requestFocus();


        // Without a portal no request is made and bindDetails never runs, so the views keep their
        // layout defaults.
        if (this.portalModel != null) {
            if (this.vodModel != null) {
                // The signed URL carries the action name and the id under the given parameter
                // name; the movie and series requests share request code 11011.
                String vodInfoUrl = CommonMethods.buildSignedUrl(this.portalModel, "get_vod_info", this.vodModel.streamId, "vod_id");
                inFavorites = vodModel.favourite;

                // No headers or body are passed, which matches the callbacks' getHeaders and
                // buildRequestBody returning null.
                new ApiRequestTask(activity, 11011, vodInfoUrl, null, null, this.vodCallback).execute(new Void[0]);
            } else if (this.seriesModel != null) {
                String seriesInfoUrl = CommonMethods.buildSignedUrl(this.portalModel, "get_series_info", this.seriesModel.seriesId, "series_id");
                inFavorites = seriesModel.favourite;
                new ApiRequestTask(activity, 11011, seriesInfoUrl, null, null, this.seriesCallback).execute(new Void[0]);
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host must be a DetailActivity, otherwise this cast throws ClassCastException; the
        // portal is taken from its item field.
        this.activity = (DetailActivity) getActivity();
        this.portalModel = activity.item;
        // Arguments are optional; without them both models stay null, no request is made and the
        // play button does nothing.
        if (getArguments() != null) {
            this.vodModel = getArguments().getParcelable("vodModel");
            this.seriesModel = getArguments().getParcelable("seriesModel");
        }
    }

    @Override
    public void onResume() {
        // Sizes the dialog each time it resumes: 75% of the display width, full height, centred.
        Window window = getDialog().getWindow();

        Point size = new Point();
        if (window != null) {
            Display display = window.getWindowManager().getDefaultDisplay();
            display.getSize(size);

            // For example, a display 1920 px wide gives a width of 1440.
            int width = (int) (size.x * 0.75D);


            // -1 is MATCH_PARENT for the height, and gravity 17 is Gravity.CENTER (vertical 16
            // plus horizontal 1).
            window.setLayout(width, -1);
            window.setGravity(17);
            super.onResume();
        }
    }

    /**
     * details belongs to this listener. It stays null if the reply has no "info" key or fails to
     * parse, and bindDetails then sets only the title and the play label.
     */
    public final ApiRequestTask.ConnectionListener vodCallback = new ApiRequestTask.ConnectionListener() {
        MediaInfo details;

        @Override
        public void onCancel() {
        }

        // Each key is copied only if present, so a missing key leaves that MediaInfo field at its
        // default.
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("info")) {
                    this.details = new MediaInfo();
                    JSONObject infoObj = jsonObject.getJSONObject("info");
                    if (infoObj.has("movie_image"))
                        this.details.posterImage = infoObj.getString("movie_image");
                    // Only a JSON array is used, and only its first entry; a plain string under
                    // this key is ignored.
                    if (infoObj.has("backdrop_path") && infoObj.get("backdrop_path") instanceof JSONArray) {
                        JSONArray array = infoObj.getJSONArray("backdrop_path");
                        if (array.length() > 0) {
                            String backdropPath = (String) array.get(0);
                            this.details.backImage = backdropPath;
                        }
                    }
                    if (infoObj.has("youtube_trailer"))
                        this.details.youtubeId = infoObj.getString("youtube_trailer");
                    if (infoObj.has("genre"))
                        this.details.genre = infoObj.getString("genre");
                    if (infoObj.has("plot"))
                        this.details.plot = infoObj.getString("plot");
                    if (infoObj.has("cast"))
                        this.details.casts = infoObj.getString("cast");
                    if (infoObj.has("rating"))
                        this.details.rating = infoObj.getString("rating");
                    if (infoObj.has("director"))
                        this.details.director = infoObj.getString("director");
                    if (infoObj.has("releasedate"))
                        this.details.releaseDate = infoObj.getString("releasedate");
                    if (infoObj.has("tmdb_id"))
                        this.details.tmdbId = infoObj.getString("tmdb_id");
                    if (infoObj.has("duration"))
                        this.details.duration = infoObj.getString("duration");
                    // bindDetails shows the duration from this seconds value; the "duration"
                    // string above is stored but not displayed here.
                    if (infoObj.has("duration_secs"))
                        this.details.durationSec = infoObj.getLong("duration_secs");
                }
            } catch (JSONException e) {
                // details was already created before the failing key, so the fields read up to
                // that point are kept and still bound.
                e.printStackTrace();
                activity.getString(R.string.unknown);
            }
        }

        @Override
        public void onProgress(int requestCode) {
            // Shows the spinner while the request runs; onSuccess and onError hide it.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccess() {
            // onSuccess and onError do the same thing: show the content and bind whatever details
            // holds, which may be null or partly filled.
            progressBar.setVisibility(View.GONE);
            contentFrame.setVisibility(View.VISIBLE);
            DetailsDialogFragment.bindDetails(DetailsDialogFragment.this, details);
        }

        @Override
        public void onError(String message) {
            progressBar.setVisibility(View.GONE);
            contentFrame.setVisibility(View.VISIBLE);
            DetailsDialogFragment.bindDetails(DetailsDialogFragment.this, details);

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody buildRequestBody() {
            return null;
        }
    };
    /**
     * Works like vodCallback for the header fields, and also builds the fragment's seriesInfo from
     * the "episodes" object for the series screen.
     */
    public final ApiRequestTask.ConnectionListener seriesCallback = new ApiRequestTask.ConnectionListener() {
        MediaInfo details;

        @Override
        public void onCancel() {
        }

        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject infoObj;
                // Unlike the movie reply, "info" must be an object here; any other type leaves
                // details null.
                if (jsonObject.has("info") && jsonObject.get("info") instanceof JSONObject) {
                    this.details = new MediaInfo();
                    infoObj = jsonObject.getJSONObject("info");
                    if (infoObj.has("name"))
                        this.details.name = infoObj.getString("name");
                    if (infoObj.has("cover"))
                        this.details.posterImage = infoObj.getString("cover");
                    if (infoObj.has("plot"))
                        this.details.plot = infoObj.getString("plot");
                    if (infoObj.has("cast"))
                        this.details.casts = infoObj.getString("cast");
                    if (infoObj.has("director"))
                        this.details.director = infoObj.getString("director");
                    if (infoObj.has("genre"))
                        this.details.genre = infoObj.getString("genre");
                    if (infoObj.has("releaseDate"))
                        this.details.releaseDate = infoObj.getString("releaseDate");
                    if (infoObj.has("rating"))
                        this.details.rating = infoObj.getString("rating");
                    if (infoObj.has("youtube_trailer"))
                        this.details.youtubeId = infoObj.getString("youtube_trailer");
                    if (infoObj.has("backdrop_path") && infoObj.get("backdrop_path") instanceof JSONArray) {
                        JSONArray backdropArray = infoObj.getJSONArray("backdrop_path");
                        if (backdropArray.length() > 0) {
                            Object backdropPath = backdropArray.get(0);
                            // String.valueOf turns any entry into text, so a non-string first
                            // element does not throw here.
                            this.details.backImage = String.valueOf(backdropPath);
                        }
                    }
                }
                // "episodes" maps season keys to arrays of episode objects; the season and episode
                // order follows the JSONObject's key iteration, with no sorting.
                if (jsonObject.has("episodes") && jsonObject.get("episodes") instanceof JSONObject) {

                    infoObj = jsonObject.getJSONObject("episodes");
                    ArrayList<String> seasonKeys = new ArrayList<>();
                    Iterator<?> iterator = infoObj.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        seasonKeys.add(key);
                    }

                    seriesInfo = new SeriesInfo();

                    // The series name comes from the parsed info, and is null if the reply had no
                    // info object.
                    seriesInfo.name = (this.details != null ? this.details.name : null);
                    ArrayList<SeriesInfo.SeasonEntry> seasonList = new ArrayList<>();
                    for (int i = 0; i < seasonKeys.size(); i++) {
                        // Each key must be numeric: Integer.parseInt throws NumberFormatException,
                        // which the JSONException handler below does not catch.
                        Integer seasonNum = Integer.parseInt(seasonKeys.get(i));
                        SeriesInfo.SeasonEntry seasonEntry = new SeriesInfo.SeasonEntry();
                        seasonEntry.name = String.format("Season %d", seasonNum);
                        // The key is rebuilt from the parsed number. Key "2" gives "Season 2" and
                        // seasonKey "2", but key "02" gives lookup "2", which throws JSONException
                        // if only "02" exists.
                        String seasonKey = String.valueOf(seasonNum);
                        JSONArray episodeArray = infoObj.getJSONArray(seasonKey);
                        // The episode count is stored as text; for example, an array of 10
                        // episodes gives "10".
                        seasonEntry.episodeCount = String.valueOf(episodeArray.length());

                        seasonEntry.seasonNumber = seasonKey;
                        seasonList.add(seasonEntry);
                    }

                    seriesInfo.seasons = seasonList;
                    ArrayList<SeriesInfo.Episode> episodeList = new ArrayList<>();
                    // A second pass over the original key strings flattens every season's episodes
                    // into one list, in season order.
                    for (int i = 0; i < seasonKeys.size(); i++) {
                        JSONArray episodeArray = infoObj.getJSONArray(seasonKeys.get(i));
                        for (int j = 0; j < episodeArray.length(); j++) {
                            JSONObject episodeObj = episodeArray.getJSONObject(j);
                            SeriesInfo.Episode episodeEntry = new SeriesInfo.Episode();
                            // seriesModel is non-null here because this callback is started only
                            // when it was; each episode gets its series id, name and category.
                            episodeEntry.seriesId = (seriesModel.seriesId);
                            episodeEntry.seriesName = (seriesModel.name);
                            episodeEntry.categoryId = seriesModel.categoryId;
                            if (episodeObj.has("id"))
                                episodeEntry.id = episodeObj.getString("id");
                            if (episodeObj.has("episode_num"))
                                episodeEntry.episodeNum = episodeObj.getString("episode_num");
                            if (episodeObj.has("title"))
                                episodeEntry.title = episodeObj.getString("title");
                            if (episodeObj.has("container_extension"))
                                episodeEntry.containerExtension = episodeObj.getString("container_extension");

                            if (episodeObj.has("custom_sid"))

                                episodeEntry.customSid = episodeObj.getString("custom_sid");
                            if (episodeObj.has("added"))

                                episodeEntry.added = episodeObj.getString("added");
                            if (episodeObj.has("season"))

                                episodeEntry.season = episodeObj.getString("season");
                            if (episodeObj.has("direct_source"))
                                episodeEntry.directSource = episodeObj.getString("direct_source");
                            // Per-episode media fields are read only from a nested "info" object;
                            // other types are skipped.
                            if (episodeObj.has("info") && episodeObj.get("info") instanceof JSONObject) {
                                JSONObject episodeInfo = episodeObj.getJSONObject("info");
                                if (episodeInfo.has("movie_image"))
                                    episodeEntry.movieImage = episodeInfo.getString("movie_image");
                                if (episodeInfo.has("plot"))
                                    episodeEntry.plot = episodeInfo.getString("plot");
                                if (episodeInfo.has("releasedate"))
                                    episodeEntry.releaseDate = episodeInfo.getString("releasedate");
                                if (episodeInfo.has("rating"))
                                    episodeEntry.rating = episodeInfo.getString("rating");
                                if (episodeInfo.has("name"))
                                    episodeEntry.name = episodeInfo.getString("name");
                                if (episodeInfo.has("duration_secs"))
                                    episodeEntry.durationSecs = episodeInfo.getString("duration_secs");
                                if (episodeInfo.has("duration"))
                                    episodeEntry.duration = episodeInfo.getString("duration");
                                if (episodeInfo.has("bitrate"))
                                    episodeEntry.bitrate = episodeInfo.getString("bitrate");
                            }

                            // Each episode is added even if it has none of the optional keys.
                            episodeList.add(episodeEntry);

                        }

                    }
                    if (seriesInfo != null) {

                        seriesInfo.episodes = episodeList;
                    }
                }


            } catch (JSONException e) {
                // A JSONException partway through leaves seriesInfo set but with seasons or
                // episodes unassigned, and the play button still opens the series screen.
                e.printStackTrace();
                activity.getString(R.string.unknown);
            }
        }

        @Override
        public void onProgress(int progress) {
            // Same spinner handling as vodCallback.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccess() {
            // Binds details even if the series reply had no info object, in which case only the
            // title and play label are set.
            progressBar.setVisibility(View.GONE);
            contentFrame.setVisibility(View.VISIBLE);
            DetailsDialogFragment.bindDetails(DetailsDialogFragment.this, details);
        }

        @Override
        public void onError(String message) {
            progressBar.setVisibility(View.GONE);
            contentFrame.setVisibility(View.VISIBLE);
            DetailsDialogFragment.bindDetails(DetailsDialogFragment.this, details);

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody buildRequestBody() {
            return null;
        }
    };

    /**
     * Static, and takes the fragment explicitly. The title and play label come from the model and
     * are always set; every other view changes only when details is non-null.
     */
    public static void bindDetails(DetailsDialogFragment fragment, MediaInfo details) {
        if (fragment.vodModel != null) {
            fragment.titleView.setText(fragment.vodModel.name);
            fragment.playButton.setText("Watch Movie");

        } else if (fragment.seriesModel != null) {
            fragment.titleView.setText(fragment.seriesModel.name);
            fragment.playButton.setText("Watch Episodes");

        }

        if (details != null) {
            // The placeholder and error image apply to the poster only; the backdrop loads without
            // them.
            BaseRequestOptions<RequestOptions> builder = new RequestOptions();
            builder.placeholder(R.drawable.draw00ac);
            builder.error(R.drawable.draw00ac);
            Glide.with(fragment.activity).load(details.backImage).into(fragment.backdropView);
            Glide.with(fragment.activity).load(details.posterImage).apply(builder).into(fragment.posterView);
            if (!TextUtils.isEmpty(details.plot)) {
                fragment.plotView.setVisibility(View.VISIBLE);
                fragment.plotView.setText(details.plot);
            } else
                fragment.plotView.setVisibility(View.GONE);

            try {
                if (!TextUtils.isEmpty(details.rating)) {
                    // "7.5" gives 7.5, shown as text in the rating row while the bar is hidden; a
                    // value like "N/A" throws NumberFormatException, caught below, and hides the
                    // whole rating row.
                    float rating = Float.parseFloat(String.valueOf(details.rating));
                    fragment.ratingBar.setRating(rating);
                    fragment.ratingBar.setVisibility(View.GONE);
                    fragment.ratingContainer.setVisibility(View.VISIBLE);
                    fragment.ratingView.setText(String.valueOf(rating));
                } else {

                    fragment.ratingBar.setVisibility(View.GONE);
                    fragment.ratingContainer.setVisibility(View.GONE);
                }
            } catch (Exception ex) {

                fragment.ratingBar.setVisibility(View.GONE);
                fragment.ratingContainer.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(details.genre)) {
                fragment.genreView.setVisibility(View.VISIBLE);
                fragment.genreView.setText(details.genre);
            } else
                fragment.genreView.setVisibility(View.GONE);
            // 0 means the reply had no "duration_secs" key, so the row is hidden.
            if (details.durationSec != 0) {

                // toMinutes truncates: 5400 seconds shows "90 Minutes", and so does 5459.
                long minutes = TimeUnit.SECONDS.toMinutes(details.durationSec);

                fragment.durationContainer.setVisibility(View.VISIBLE);
                fragment.durationView.setText(minutes + " Minutes");
            } else
                fragment.durationContainer.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(details.releaseDate)) {
                fragment.releaseContainer.setVisibility(View.VISIBLE);
                fragment.releaseDateView.setText(details.releaseDate);
            } else
                fragment.releaseContainer.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(details.director)) {
                fragment.directorView.setVisibility(View.VISIBLE);
                fragment.directorView.setText(details.director);
            } else
                fragment.directorView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(details.casts)) {
                fragment.castView.setVisibility(View.VISIBLE);
                fragment.castView.setText(details.casts);
            } else
                fragment.castView.setVisibility(View.GONE);

            // Shows either the add button or the remove button, never both; the favorite icon
            // appears along with the remove button.
            if (fragment.inFavorites) {
                fragment.favoriteIcon.setVisibility(View.VISIBLE);
                fragment.addButton.setVisibility(View.GONE);
                fragment.removeButton.setVisibility(View.VISIBLE);
            } else {
                fragment.favoriteIcon.setVisibility(View.GONE);
                fragment.addButton.setVisibility(View.VISIBLE);
                fragment.removeButton.setVisibility(View.GONE);
            }

            // The trailer button needs both a non-empty trailer id and the trailersEnabled flag;
            // otherwise it stays hidden and trailerId keeps its previous value.
            if (!TextUtils.isEmpty(details.youtubeId) && FeatureFlags.trailersEnabled) {
                fragment.trailerButton.setVisibility(View.VISIBLE);
                fragment.trailerId = details.youtubeId;
            } else {

                fragment.trailerButton.setVisibility(View.GONE);
            }

        }

        // Focus moves back to the play button because the visibility changes above can move it
        // elsewhere.
        fragment.playButton.requestFocus();
    }


}
