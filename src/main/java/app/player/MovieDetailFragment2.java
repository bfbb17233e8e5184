/*
 * A detail screen for one portal's movies. In the background it loads the VOD category list and
 * shows it in a left grid that slides in while pushing the content panel right; buttons hide the
 * list again, open a sort popup, start playback or switch fragments through the host activity.
 * playMovie builds a stream URL and hands it to the built-in player or to a chosen external one.
 * detailCallback parses a JSON detail response into a MediaInfo, and its onSuccess fills the
 * backdrop and metadata views. onCreate must run before onCreateView, because the view setup and
 * loading read the host activity and portal set there.
 */
package app.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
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
import android.widget.Toast;

import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.evrevan.player.rebrands.connection.DetailActivity;
import com.evrevan.player.rebrands.connection.PlayerHostActivity;
import com.pablofury.neutro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.RequestBody;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import android.graphics.drawable.Drawable;

public class MovieDetailFragment2 extends BaseFragment implements  View.OnClickListener {
    /**
     * Set in onCreate by casting getActivity(), so the fragment must be attached to a
     * DetailActivity or the cast throws; fragment switches and string lookups go through it.
     */
    public DetailActivity hostActivity;
    /**
     * Read from the "portalInfoModel" argument. When it is absent, onCreateView starts no load,
     * and playMovie reads its uid, so it must be set before playback.
     */
    public PortalInfo portalInfo;
    /**
     * Both popup builders dismiss the current popup before replacing it, so at most one is kept.
     */
    public PopupWindow popupWindow;
    public VerticalGridView episodeGrid;
    public VerticalGridView relatedGrid;
    /**
     * Written by LoadMoviesTask on a background thread and read on the main thread afterwards.
     * Null or empty means there is nothing to list.
     */
    public List<VodModel> items;  
    public List<VodModel> relatedItems;
    /**
     * Category id of the highlighted entry. It becomes the first item's id after loading, is
     * handed to PosterAdapter, and is matched in showEpisodes to restore the grid position.
     */
    public String selectedId;
    public static final int DEFAULT_INDEX = 0;
    public int selectedIndex = -1;
    public int focusedIndex = -1;
    /**
     * Duration in milliseconds for all panel slides and shifts, copied from Constants.animDuration
     * in onCreateView.
     */
    public int animationDuration;
    public PosterAdapter relatedAdapter;
    public ProgressBar loadingProgress;
    public TextView emptyText;
    public AsyncTask loadTask;
    public AsyncTask<Void, Void, Integer> countTask;
    public LinearLayout detailPanel;
    public LinearLayout infoPanel;
    public BrowseFrameLayout browseFrame;
    public ImageView backdropImage;
    public TextView headerText;
    public LinearLayout contentPanel;
    public ImageView closeButton;
    public ImageView backButton;
    public ImageView playButton;
    public TextView listButton;
    public TextView sortButton;
    public TextView titleText;
    public TextView genreText;
    public TextView plotText;
    public TextView releaseDateText;
    public TextView castText;
    public TextView directorText;
    public TextView durationText;
    public LinearLayout metaPanel;

    /**
     * Loads the portal's VOD category list off the main thread. On the main thread it then either
     * selects the first entry and slides the list in, or shows the empty message.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadMoviesTask extends AsyncTask<Void, Void, Void> {
        
        @Override
        public Void doInBackground(Void... voids) {
            // Runs on a background thread and writes the outer items field, which onPostExecute
            // reads only after this returns.
            items = ContentRepository.getInstance(hostActivity).getVodCategories(portalInfo.uid, true, false);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The spinner is hidden whether or not anything was loaded.
            loadingProgress.setVisibility(View.GONE);

            // Example: three loaded entries select the first one's categoryId and call
            // showEpisodes. A null or empty list skips the adapter and the slide animation.
            if (items != null && items.size() > 0) {
                selectedId = items.get(0).categoryId;
                emptyText.setVisibility(View.GONE);
                showEpisodes();
            } else {
                // With nothing loaded, the panel is shown at once, with no animation, together
                // with the empty text.
                detailPanel.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The spinner becomes visible on the main thread before the background load begins.
            loadingProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hostActivity and portalInfo are set here because onCreateView and the load task rely on
        // both.
        hostActivity = (DetailActivity) getActivity();
        // Without arguments, portalInfo stays null and onCreateView starts no load.
        if (this.arguments != null) {
            portalInfo = (PortalInfo) this.arguments.getParcelable("portalInfoModel");
            this.arguments.getString("");
        }
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds every view the other methods touch. All later code uses these references without
        // null checks, so the layout must contain each of these ids.
        View rootView = inflater.inflate(R.layout.layout00ab, container, false);
        
        detailPanel = (LinearLayout) rootView.findViewById(R.id.id02c0);
        backButton = (ImageView) rootView.findViewById(R.id.id0214);
        browseFrame = (BrowseFrameLayout) rootView.findViewById(R.id.id0085);
        backdropImage = (ImageView) rootView.findViewById(R.id.id006e);
        rootView.findViewById(R.id.id006f);
        LinearLayout leftPane = (LinearLayout) rootView.findViewById(R.id.id04f4);
        headerText = (TextView) rootView.findViewById(R.id.id0470);
        infoPanel = (LinearLayout) rootView.findViewById(R.id.id04f5);
        playButton = (ImageView) rootView.findViewById(R.id.id04f1);
        closeButton = (ImageView) rootView.findViewById(R.id.id022b);
        listButton = (TextView) rootView.findViewById(R.id.id04f2);
        sortButton = (TextView) rootView.findViewById(R.id.id04f3);
        episodeGrid = (VerticalGridView) rootView.findViewById(R.id.id039c);
        relatedGrid = (VerticalGridView) rootView.findViewById(R.id.id04f7);
        loadingProgress = (ProgressBar) rootView.findViewById(R.id.id0376);
        emptyText = (TextView) rootView.findViewById(R.id.id0482);
        RelativeLayout rightPane = (RelativeLayout) rootView.findViewById(R.id.id03b4);
        contentPanel = (LinearLayout) rootView.findViewById(R.id.id02d8);

        // The back button starts hidden but shares the click handler. All five buttons route to
        // onClick.
        backButton.setVisibility(View.GONE);
        backButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        listButton.setOnClickListener(this);
        sortButton.setOnClickListener(this);
        
        // The text views are looked up inside metaPanel. The panel is made visible only for the
        // HAXPlayerFlavor flavor and otherwise keeps the visibility its layout gives it.
        metaPanel = (LinearLayout) rootView.findViewById(R.id.id0199);
        titleText = (TextView) metaPanel.findViewById(R.id.text_media_name);
        genreText = (TextView) metaPanel.findViewById(R.id.id0479);
        plotText = (TextView) metaPanel.findViewById(R.id.id047d);
        releaseDateText = (TextView) metaPanel.findViewById(R.id.id047f);
        castText = (TextView) metaPanel.findViewById(R.id.id0478);
        directorText = (TextView) metaPanel.findViewById(R.id.id047a);
        durationText = (TextView) metaPanel.findViewById(R.id.id047b);
        
        // Focus searches inside the browse frame are handed to ActionFocusFinder, which receives
        // this fragment.
        browseFrame.setOnFocusSearchListener(new ActionFocusFinder(this));

        if ("HAXPlayerFlavor".equals(Constants.flavor)) {
            metaPanel.setVisibility(View.VISIBLE);
        }

        animationDuration = Constants.animDuration;

        // Loading starts only when a portal was passed. The sort label is formatted with the same
        // string as the first option in the sort popup.
        if (portalInfo != null) {
            sortButton.setText(String.format(hostActivity.getString(R.string.str01df), hostActivity.getString(R.string.str01b3)));
            new LoadMoviesTask().execute();
        }

        // On a television the close button is hidden; on other devices it starts visible.
        closeButton.setVisibility(CommonMethods.isTelevision(hostActivity) ? View.GONE : View.VISIBLE);
        Toast.makeText(hostActivity, getString(R.string.str00b2), Toast.LENGTH_LONG).show();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View view) {
        // Back opens fragment 5, close hides the list, play opens fragment 4 with "movie", list
        // shows the list, and sort opens a popup. Any other id does nothing.
        int id = view.getId();
        // Every id except the back button is handled inside this branch and returns, so only the
        // back button reaches the showFragment(5) call below.
        if (id != R.id.id0214) {
            if (id == R.id.id022b) {
                hideEpisodes();
                closeButton.setVisibility(View.GONE);
                return;
            }
            switch (id) {
                case R.id.id04f1:
                    hostActivity.showFragment(4, "movie");
                    return;
                case R.id.id04f2:
                    showEpisodes();
                    return;
                case R.id.id04f3:
                    // Dismissing first keeps a second tap from stacking popups.
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }

                    View popupView = ((LayoutInflater) hostActivity.getApplicationContext()
                            .getSystemService("layout_inflater"))
                            .inflate(R.layout.layout00b8, null);
                    RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
                    recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));

                    // SortOptionClickListener receives this same list, so the order of these three
                    // entries is the order it sees.
                    ArrayList<String> sortOptions = new ArrayList<>();
                    sortOptions.add(hostActivity.getString(R.string.str01b3));
                    sortOptions.add(hostActivity.getString(R.string.str01b1));
                    sortOptions.add(hostActivity.getString(R.string.str01b4));

                    // -1 is MATCH_PARENT for both width and height, so the popup fills the window.
                    // true makes it focusable, so key presses reach the list.
                    popupWindow = new PopupWindow(popupView, -1, -1, true);
                    recyclerView.setAdapter(new OptionAdapter(hostActivity, sortOptions, 
                        new SortOptionClickListener(this, sortOptions, true)));

                    if (popupWindow != null) {
                        PopupWindow popupWindow = this.popupWindow;
                        // Gravity 17 is Gravity.CENTER, so the popup is centred in the window with
                        // no offset.
                        popupWindow.showAtLocation(view, 17, 0, 0);
                    }
                    return;
                default:
                    return;
            }
        }
        // Reached only for the back button.
        hostActivity.showFragment(5, "");
    }


    /**
     * Static helper that takes the fragment explicitly. A null item is ignored, a URL that cannot
     * be built gives an error toast, and otherwise playback starts.
     */
    public static void playMovie(MovieDetailFragment2 fragment, VodModel item, String player) {
        if (item != null) {
            // Built from the portal, the "movie" type, the stream id and the container extension.
            // A null result means no playable URL.
            String videoURL = CommonMethods.buildRequestUrl(fragment.portalInfo, "movie", item.streamId, item.containerExtension);
            if (videoURL != null) {
                // No player given: use the built-in player, otherwise hand the URL to the chosen one
                if (player == null) {
                    // Goes to PlayerHostActivity as the "player_model" extra, with the title, URL,
                    // stream id and portal uid.
                    PlayerModel model = new PlayerModel();
                    model.mediaName = item.name;
                    model.mediaUrl = videoURL;
                    model.streamId = item.streamId;
                    model.connectionUid = fragment.portalInfo.uid;
                    Intent playIntent = new Intent(fragment.hostActivity, PlayerHostActivity.class);
                    playIntent.putExtra("player_model", model);
                    fragment.startActivity(playIntent);
                    return;
                }
                // The external player receives only the URL, not the title or stream id.
                CommonMethods.openExternalPlayer(fragment.hostActivity, player, videoURL);
                return;
            }
            Activity activity = fragment.hostActivity;
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(activity, activity.getString(R.string.str01f5), 1).show();
        }
    }

    /**
     * Builds the grid adapter, restores the selected row, schedules focus, then slides detailPanel
     * in and shifts contentPanel right by the panel's width. It does nothing while items is null.
     */
    public final void showEpisodes() {
        if (items != null) {
            // The width is read before the panel is made visible. A panel that has never been laid
            // out reports 0, and then neither the slide nor the shift moves anything.
            float panelWidth = this.detailPanel.getWidth();
            if (items != null) {
                PosterAdapter adapter = new PosterAdapter(hostActivity, items, true, selectedId, new MovieClickListener(this));
                episodeGrid.setAdapter(adapter);

                // Linear search for the first item whose categoryId equals selectedId. For
                // example, a match at index 2 of 5 selects row 2; no match leaves the grid's
                // default selection.
                int selectedPos = -1;
                if (items != null && selectedId != null) {
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).categoryId.equals(selectedId)) {
                            selectedPos = i;
                            break;
                        }
                    }
                }
                if (selectedPos != -1) {
                    episodeGrid.setSelectedPosition(selectedPos);
                }

                // Focus is posted to run 50 ms later on this thread through GridFocusRunnable,
                // after the new adapter has been set, instead of being requested at once.
                new Handler().postDelayed(new GridFocusRunnable(this), 50L);

                // Selection changes go to MovieSelectedListener, which gets the same items list.
                episodeGrid.setOnChildViewHolderSelectedListener(new MovieSelectedListener(this, items));
            }

            // Slides from fully off-screen left (minus the width) to the panel's own place. It
            // runs only when the panel was hidden, so an already visible panel does not replay it.
            TranslateAnimation slideIn = new TranslateAnimation((float) (-this.detailPanel.getWidth()), 0.0f, 0.0f, 0.0f);
            slideIn.setDuration((long) this.animationDuration);
            if (detailPanel.getVisibility() == View.GONE) {
                detailPanel.startAnimation(slideIn);
                // From a hidden panel, contentPanel animates right by the width; when the list is
                // already open, it jumps there without animation.
                contentPanel.animate().translationX(panelWidth).setDuration((long) this.animationDuration);
            } else {
                contentPanel.setTranslationX(panelWidth);
            }

            // Showing the list hides infoPanel. hideEpisodes reverses both once its slide ends.
            this.detailPanel.setVisibility(View.VISIBLE);
            this.infoPanel.setVisibility(View.GONE);
            if (!CommonMethods.isTelevision(this.hostActivity)) {
                this.closeButton.setVisibility(View.VISIBLE);
            }
        }
    }

    
    /**
     * Reverse of showEpisodes: contentPanel animates back to 0 while detailPanel slides left by
     * its own width.
     */
    public final void hideEpisodes() {
        this.detailPanel.getWidth();
        this.contentPanel.animate().translationX(0.0f).setDuration((long) this.animationDuration);
        TranslateAnimation slideOut = new TranslateAnimation(0.0f, (float) (-this.detailPanel.getWidth()), 0.0f, 0.0f);
        slideOut.setDuration((long) this.animationDuration);
        this.detailPanel.startAnimation(slideOut);
        slideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The visibilities swap only when the slide ends, so the panel stays drawn while
                // it moves out.
                detailPanel.setVisibility(View.GONE);
                infoPanel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    
    /**
     * Shows a drop-down of playback choices for one item: a fixed first entry, then each
     * PlayerInfo's playerName in list order, then a fixed last entry. The choice is handled by
     * PlayerOptionClickListener.
     */
    public final void showSourcePopup(View anchor, List vodInfoList, VodModel item) {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
        View view = ((LayoutInflater) this.hostActivity.getSystemService("layout_inflater")).inflate(R.layout.layout00b8, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.hostActivity));
        // Width comes from a dimension resource, and -2 is WRAP_CONTENT for the height. The popup
        // is focusable.
        this.popupWindow = new PopupWindow(view, (int) this.hostActivity.getResources().getDimension(R.dimen.dimen0a58), -2, true);

        ArrayList<String> sources = new ArrayList<>();
        sources.add(this.hostActivity.getString(R.string.str0108));
        // The list is raw, so each element must be a PlayerInfo or the cast throws
        // ClassCastException. Example: two players give four options (fixed, player 1, player 2,
        // fixed); a null list gives just the two fixed ones.
        if (vodInfoList != null) {
            for (int i = 0; i < vodInfoList.size(); i++) {
                sources.add(((PlayerInfo) vodInfoList.get(i)).playerName);
            }
        }
        sources.add(this.hostActivity.getString(R.string.str018c));
        recyclerView.setAdapter(new OptionAdapter(this.hostActivity, sources,
                new PlayerOptionClickListener(this, sources, item)));
        if (this.popupWindow != null && anchor != null) {
            // The offsets put the popup's corner at the anchor's horizontal middle, raised by half
            // its height. For example, a 200×80 anchor gives offsets (100, −40).
            this.popupWindow.showAsDropDown(anchor, anchor.getWidth() / 2, -anchor.getHeight() / 2);
        }
    }



    /**
     * Listener for a detail request. onResponse parses the body into mediaInfo, and onSuccess,
     * called separately, copies it into the views, so onSuccess depends on onResponse having run
     * first. Errors, cancels and missing data clear the backdrop.
     */
    public final ApiRequestTask.ConnectionListener detailCallback = new ApiRequestTask.ConnectionListener() {
        // Carries the parsed result from onResponse to onSuccess. It is replaced only when a
        // response contains "info", so a response without it keeps any earlier value.
        public MediaInfo mediaInfo;

        @Override
        public void onResponse(String response) {
            try {
                // Each field is copied only when its key exists, so absent keys leave the
                // MediaInfo default. Example: an info object holding only genre "Drama" sets just
                // genre.
                JSONObject responseObj = new JSONObject(response);
                if (responseObj.has("info")) {
                    mediaInfo = new MediaInfo();
                    JSONObject infoObj = responseObj.getJSONObject("info");
                    if (infoObj.has("movie_image")) {
                        mediaInfo.posterImage = infoObj.getString("movie_image");
                    }

                    // backdrop_path is used only when it is a JSON array, and only its first
                    // element is kept. A plain string or an empty array leaves backImage unset.
                    if (infoObj.has("backdrop_path") && (infoObj.get("backdrop_path") instanceof JSONArray)) {
                        JSONArray arr = infoObj.getJSONArray("backdrop_path");
                        if (arr.length() > 0) {
                            mediaInfo.backImage = arr.get(0).toString();
                        }
                    }

                    if (infoObj.has("youtube_trailer")) {
                        mediaInfo.youtubeId = infoObj.getString("youtube_trailer");
                    }

                    if (infoObj.has("genre")) {
                        mediaInfo.genre = infoObj.getString("genre");
                    }

                    if (infoObj.has("plot")) {
                        mediaInfo.plot = infoObj.getString("plot");
                    }

                    if (infoObj.has("cast")) {
                        mediaInfo.casts = infoObj.getString("cast");
                    }

                    if (infoObj.has("rating")) {
                        mediaInfo.rating = infoObj.getString("rating");
                    }

                    if (infoObj.has("director")) {
                        mediaInfo.director = infoObj.getString("director");
                    }

                    if (infoObj.has("releasedate")) {
                        mediaInfo.releaseDate = infoObj.getString("releasedate");
                    }

                    if (infoObj.has("")) {
                        mediaInfo.tmdbId = infoObj.getString("");
                    }

                    // duration_secs is kept both as text for display and as a long. A non-numeric
                    // value makes getLong throw, which lands in the catch with the fields set so
                    // far kept.
                    if (infoObj.has("duration_secs")) {
                        mediaInfo.duration = infoObj.getString("duration_secs");
                    }

                    if (infoObj.has("duration_secs")) {
                        mediaInfo.durationSec = infoObj.getLong("duration_secs");
                    }
                }
            } catch (JSONException e) {
                // A parse failure clears the backdrop; fields assigned before the exception stay
                // in mediaInfo.
                e.printStackTrace();
                hostActivity.getString(R.string.unknown);
                backdropImage.setImageBitmap(null);
            }
        }

        @Override
        public void onError(String message) {
            backdropImage.setImageBitmap(null);
        }

        @Override
        public void onCancel() {
            backdropImage.setImageBitmap(null);
        }

        @Override
        public void onProgress(int progress) {
        }

        @Override
        public RequestBody buildRequestBody() {
            return null;
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onSuccess() {
            // No parsed info means nothing to display beyond clearing the backdrop.
            if (mediaInfo == null) {
                backdropImage.setImageBitmap(null);
                return;
            }

            // A transparent placeholder shows nothing until the image arrives.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.color.transparent);

            if (mediaInfo.backImage != null) {
                // Glide loads the first backdrop URL into backdropImage, tied to the host
                // activity's lifecycle.
                RequestBuilder<Drawable> request = Glide.with(hostActivity)
                        .load(mediaInfo.backImage)
                        .apply(options);
                // Cross-fade the backdrop in over 300 ms
                request.transition(DrawableTransitionOptions.withCrossFade(300));
                request.into(backdropImage);
            } else {
                backdropImage.setImageBitmap(null);
            }

            // The text holds seconds. formatElapsedTime shows 5400 as 1:30:00 and 125 as 02:05. A
            // non-numeric value is skipped without error.
            String durationStr = mediaInfo.duration;
            if (durationStr != null) {
                try {
                    durationText.setText(DateUtils.formatElapsedTime(Long.parseLong(durationStr)));
                } catch (Exception e) {
                }
            }

            // The remaining fields overwrite their views only when present, so a missing value
            // leaves the view's earlier text.
            String genreStr = mediaInfo.genre;
            if (genreStr != null) {
                genreText.setText(genreStr);
            }

            String releaseDateStr = mediaInfo.releaseDate;
            if (releaseDateStr != null) {
                releaseDateText.setText(releaseDateStr);
            }

            String directorStr = mediaInfo.director;
            if (directorStr != null) {
                directorText.setText(directorStr);
            }

            String castStr = mediaInfo.casts;
            if (castStr != null) {
                castText.setText(castStr);
            }

            String plotStr = mediaInfo.plot;
            if (plotStr != null) {
                plotText.setText(plotStr);
            }
        }
    };
}
