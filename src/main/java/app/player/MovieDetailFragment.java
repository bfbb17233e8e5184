/*
 * Shows a movie category screen. onCreateView binds the views, sends every button click to
 * onClick, and starts MovieLoader when a portal was passed in. The loader fetches the VOD
 * categories, makes the first category's name the selection and calls populateGrid, which binds
 * them to horizontalGrid and restores that selection. Item clicks and playEpisode go through
 * openMovie, which builds a stream URL and starts either the in-app player activity or a named
 * external player. The movies, selectedId, popupWindow and focusedPosition fields are shared
 * between the loader, the click handlers and the listeners.
 */
package app.player;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.evrevan.player.rebrands.connection.DetailActivity;
import com.evrevan.player.rebrands.connection.PlayerHostActivity;
import com.pablofury.neutro.R;

import java.util.ArrayList;
import java.util.List;

public class MovieDetailFragment extends BaseFragment implements View.OnClickListener {
    public static final int NONE = 0;

    /**
     * Set in onCreate by casting getActivity(), so the fragment can only be hosted by a
     * DetailActivity; any other host throws ClassCastException there.
     */
    public DetailActivity activity;
    public LinearLayout  contentLayout;
    public ImageView     backButton;
    public BrowseFrameLayout browseFrame;

    public TextView     titleView;       // @id0470
    public ImageView    watchlistButton; // @id04f1
    public TextView     actionText;      // @id04f2
    public ImageView    moreButton;      // @id04f3

    public HorizontalGridView horizontalGrid; // @id039c
    public VerticalGridView   verticalGrid;   // @id04f7

    public ProgressBar progressBar;
    public TextView    emptyView;
    public int         animDuration;

    public PortalInfo portalInfo;

    public AsyncTask<Void, Void, Void> loadTask;
    public List<VodModel>             items;
    /**
     * Category list written by MovieLoader.doInBackground; it stays null until then, or if the
     * repository returns null, and populateGrid does nothing while it is null.
     */
    public List<VodModel>             movies;
    /**
     * Holds the one popup that may be open; onClick and showEpisodePopup both dismiss it before
     * replacing it.
     */
    public PopupWindow                 popupWindow;
    /**
     * Category name to preselect in horizontalGrid, matched against each item's categoryName in
     * populateGrid; the loader sets it to the first category's name.
     */
    public String selectedId;
    /**
     * Starts at -1 until a selection callback stores a position; because -1 is below 6,
     * handleUpKey treats that starting state like a position in the first six.
     */
    public int focusedPosition = -1;

    public PosterAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (DetailActivity) getActivity();
        Bundle arg = getArguments();
        if (arg != null) {
            // The portal comes from the "portalInfoModel" argument; if it is absent, portalInfo
            // stays null and onCreateView never starts the loader.
            portalInfo = arg.getParcelable("portalInfoModel");
            getArguments().getString("vod_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment framework attaches the
        // returned view to its container itself.
        View view = inflater.inflate(R.layout.layout00ae, container, false);

        contentLayout = view.findViewById(R.id.id02c0);
        backButton    = view.findViewById(R.id.id0214);
        browseFrame   = view.findViewById(R.id.id0085);

        LinearLayout listLayout = view.findViewById(R.id.id04f4);
        titleView        = view.findViewById(R.id.id0470);
        LinearLayout buttonRow = view.findViewById(R.id.id04f5);
        watchlistButton  = view.findViewById(R.id.id04f1);
        actionText       = view.findViewById(R.id.id04f2);
        moreButton       = view.findViewById(R.id.id04f3);
        horizontalGrid   = view.findViewById(R.id.id039c);
        verticalGrid     = view.findViewById(R.id.id04f7);
        progressBar      = view.findViewById(R.id.id0376);
        emptyView        = view.findViewById(R.id.id0482);

        RelativeLayout footer = view.findViewById(R.id.id03b4);

        // All four buttons share this fragment as listener, and onClick tells them apart by view
        // id.
        backButton.setOnClickListener(this);
        watchlistButton.setOnClickListener(this);
        actionText.setOnClickListener(this);
        moreButton.setOnClickListener(this);


        // Focus searches inside the browse frame are handed to a FocusSearchListener that holds a
        // reference back to this fragment.
        browseFrame.setOnFocusSearchListener(new FocusSearchListener(this));

        // Copied once here and later used as the duration of the animation built in populateGrid.
        animDuration = Constants.animDuration;
        // The loader reads portalInfo.uid in the background, so it only starts when a portal was
        // passed in.
        if (portalInfo != null) {
            new MovieLoader().execute();
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // The ids match the views bound in onCreateView: id0214 is backButton, id04f1
        // watchlistButton, id04f2 actionText and id04f3 moreButton.
        int id = v.getId();
        if (id == R.id.id0214) {
            activity.showFragment(5,"");
        } else if (id == R.id.id04f1) {
            activity.showFragment(4,"movie");
        } else if (id == R.id.id04f2) {
            // Rebuilds the grid from the current movies and selectedId, making a new adapter each
            // time.
            populateGrid();
        } else if (id == R.id.id04f3) {
            // Dismissing first keeps a second popup from stacking over one that is already open.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            LayoutInflater layoutInflater = (LayoutInflater) activity.getApplicationContext().getSystemService("layout_inflater");
            View inflate = layoutInflater.inflate(R.layout.layout00b8, null);
            RecyclerView recyclerView = inflate.findViewById(R.id.recycler_popup);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(activity.getString(R.string.str01b3));
            arrayList.add(activity.getString(R.string.str01b1));
            arrayList.add(activity.getString(R.string.str01b4));
            // A width and height of -1 are MATCH_PARENT, so the popup covers the window; true
            // makes it focusable, so it receives the remote's key events.
            popupWindow = new PopupWindow(inflate, -1, -1, true);
            // The click listener gets the same three-item list so it can map a clicked row back to
            // its option.
            recyclerView.setAdapter(new OptionAdapter(activity, arrayList, new CategoryMenuClickListener(this, arrayList, true)));
            PopupWindow popupWindow2 = popupWindow;
            if (popupWindow2 != null) {
                // Gravity 17 is Gravity.CENTER, so the popup is centred in the window of the
                // clicked view, with no offset.
                popupWindow2.showAtLocation(v, 17, 0, 0);

            }
        }
    }

    /**
     * Does nothing when movies is null. Otherwise it binds the list with a new PosterAdapter,
     * selects the entry whose categoryName equals selectedId, posts GridFocusRunnable, attaches a
     * selection listener and shows contentLayout.
     */
    public final void populateGrid() {
        if (this.movies != null) {
            int width = contentLayout.getWidth();
            // The final local lets the anonymous listeners keep the list that was bound, even if
            // the movies field is reassigned later.
            final List<VodModel> safeItems = this.movies;
            if (safeItems == null) return;
            PosterAdapter adapter = new PosterAdapter(activity, safeItems, true, selectedId, new PosterAdapter.ItemListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, VodModel item, int position, View view) {
                    // Passing null as the package makes openMovie use the in-app player, not an
                    // external one.
                    openMovie(MovieDetailFragment.this, item, null);
                }

                @Override
                public void onItemLongClick(RecyclerView.ViewHolder holder, VodModel item, int position) {
                }
            });
            horizontalGrid.setAdapter(adapter);

            /// set selected position
            int pos = -1;
            // A linear search where the first matching name wins. If movies[2] is the first item
            // whose categoryName equals selectedId, pos becomes 2 and the grid selects index 2.
            if (movies != null && selectedId != null) {
                for (int i = 0; i < movies.size(); i++) {
                    VodModel item = movies.get(i);
                    if (item.categoryName.equals(selectedId)) {
                        pos = i;
                        break;
                    }
                }
            }
            // With no match, pos stays -1 and the grid keeps the adapter's default selection.
            if (pos != -1) {
                horizontalGrid.setSelectedPosition(pos);
            }

            // A Handler built without arguments uses the current thread's looper, so
            // GridFocusRunnable runs on the main thread 50 ms after the adapter is set.
            new Handler().postDelayed(new GridFocusRunnable(this), 50L);

            /// on category select listener
            horizontalGrid.setOnChildViewHolderSelectedListener(new androidx.leanback.widget.OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent,
                                                      RecyclerView.ViewHolder vh,
                                                      int position, int subposition) {
                    super.onChildViewHolderSelected(parent, vh, position, subposition);
                    // Rejects positions outside the bound list, such as -1, before indexing into
                    // it.
                    if (position < 0 || position >= safeItems.size()) return;

                    VodModel item = safeItems.get(position);
                    if (item == null) return;

                    // Each selection of a non-null category hides verticalGrid.
                    verticalGrid.setVisibility(View.GONE);
                }
            });

            // slide contentLayout in from the left
            TranslateAnimation anim = new TranslateAnimation(-contentLayout.getWidth(), 0, 0, 0);
            anim.setDuration(animDuration);
            // contentLayout is made visible only after the grid has been bound and its selection
            // set.
            contentLayout.setVisibility(LinearLayout.VISIBLE);
        }
    }

    /**
     * Runs in three steps: onPreExecute shows the progress bar on the main thread, doInBackground
     * queries the repository off it, and onPostExecute updates the UI. As an inner class it holds
     * a reference to the fragment, which is the lint warning that SuppressLint silences.
     */
    @SuppressLint("StaticFieldLeak")
    public class MovieLoader extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(LinearLayout.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // This runs on a worker thread and assigns the shared movies field, which
            // onPostExecute then reads on the main thread.
            movies = ContentRepository.getInstance(activity).getVodCategories(portalInfo.uid, true, false);

            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            progressBar.setVisibility(LinearLayout.GONE);
            // A null list and an empty list both end in the empty view, and the grid is not
            // populated.
            if (movies != null && movies.size() > 0) {
                // Making the first category's name the selection means populateGrid selects index
                // 0, unless an earlier item has the same name.
                selectedId = movies.get(0).categoryName;
                emptyView.setVisibility(View.GONE);
                populateGrid();
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the menu as the str0108 entry, then each season's playerName, then the str018c entry;
     * two seasons give four rows. Every element of seasons is cast to PlayerInfo, so any other
     * type throws ClassCastException.
     */
    public final void showEpisodePopup(View anchor, List seasons, VodModel episode) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        View inflate = layoutInflater.inflate(R.layout.layout00b8, null);
        RecyclerView recyclerView = inflate.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // getDimension returns pixels as a float, and the cast truncates it to whole pixels for
        // the popup width.
        int dp = (int) activity.getResources().getDimension(R.dimen.dimen0a58);

        // The height of -2 is WRAP_CONTENT, so the popup is only as tall as its rows.
        popupWindow = new PopupWindow(inflate, dp, -2, true);

        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(activity.getString(R.string.str0108));

        if (seasons != null) {
            for (int i = 0; i < seasons.size(); i++) {
                PlayerInfo seasonItem = (PlayerInfo) seasons.get(i);
                arrayList.add(seasonItem.playerName);
            }
        }

        arrayList.add(activity.getString(R.string.str018c));


        // The listener gets the displayed list and the episode so it can work out which row was
        // chosen and what it applies to.
        recyclerView.setAdapter(new OptionAdapter(activity, arrayList, new EpisodeMenuClickListener(this, arrayList, episode)));

        PopupWindow popupWindow2 = popupWindow;
        if (popupWindow2 != null && anchor != null) {
            // The offsets move the popup right by half the anchor's width and up by half its
            // height; for a 200×80 anchor, it opens 100 px right and 40 px up from the anchor's
            // lower-left corner.
            popupWindow2.showAsDropDown(anchor, anchor.getWidth() / 2, -anchor.getHeight() / 2);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }
    /**
     * Always plays through the in-app player, since no external package is passed.
     */
    public void playEpisode(VodModel episode) {

        openMovie(this, episode, null);
    }
    /**
     * Returns true only when it moved focus itself, so the caller can handle the key otherwise. If
     * focus is on id0268, up goes to backButton. If it is on id01cc, up goes to horizontalGrid
     * only when focusedPosition is below 6; a value of 4 moves focus, 7 does not.
     */
    public boolean handleUpKey(int keyCode) {
        boolean handled = false;

        // DPAD up: move focus to the back button or back to the category row
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            // getCurrentFocus is checked for null before reading its id, because no view may hold
            // focus.
            if(activity.getCurrentFocus()!=null&&activity.getCurrentFocus().getId()==R.id.id0268)
            {
            backButton.requestFocus();
            return true;}
            else if(activity.getCurrentFocus()!=null&&activity.getCurrentFocus().getId()==R.id.id01cc)
            {
                if(focusedPosition<6)
                {
                horizontalGrid.requestFocus();
                return true;}
            }
        }

        return handled;
    }

    /**
     * Returns quietly for a null vod. Otherwise it builds a "movie" URL from the fragment's
     * portal, the stream id and the container extension, and shows a toast when no URL comes back.
     */
    public static void openMovie(MovieDetailFragment fragment, VodModel vod, String playerPackage) {
        if (vod == null) {
            return;
        }

        String streamUrl = CommonMethods.buildRequestUrl(
                fragment.portalInfo,
                "movie",
                vod.streamId,
                vod.containerExtension
        );

        if (streamUrl != null) {
            if (playerPackage == null) {
                // The in-app player gets everything in one PlayerModel, sent as the "player_model"
                // extra: name, URL, stream id and the portal uid.
                PlayerModel model = new PlayerModel();
                model.mediaName = vod.name;
                model.mediaUrl = streamUrl;
                model.streamId = vod.streamId;
                model.connectionUid = fragment.portalInfo.uid;

                Intent intent = new Intent(fragment.activity, PlayerHostActivity.class);
                intent.putExtra("player_model", model);
                // Started from the fragment, so the fragment must still be attached to its
                // activity when this runs.
                fragment.startActivity(intent);
            } else {
                // A non-null package sends the built URL to that external player, and no
                // PlayerModel is made.
                CommonMethods.openExternalPlayer(fragment.activity, playerPackage, streamUrl);
            }
        } else
            Toast.makeText(fragment.activity, fragment.activity.getString(R.string.str01f5), Toast.LENGTH_LONG).show();
    }
}
