/*
 * Shows the live TV categories that contain archive-enabled channels for one portal connection.
 * onCreate takes the host activity and the portal info from the arguments, so it must run before
 * onCreateView, which binds the views and starts CategoryLoadTask only when portal info is
 * present. The task reads one row per category from the database on a background thread, puts a
 * fixed header category in front, and records the first name as the selection. onPostExecute then
 * fills the category grid with an adapter and a selection listener, or shows the empty view. The
 * back button calls navigate(3, "") on the host.
 */
package app.player;

import androidx.room.RoomSQLiteQuery;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;

import com.evrevan.player.rebrands.connection.ConnectionFlowActivity;
import com.pablofury.neutro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LiveCategoryFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned 0 in the static initializer at the end of the class.
     */
    public static final int INITIAL_INDEX ;
    public ImageView backButton;
    public VerticalGridView categoryGrid;
    public VerticalGridView channelGrid;
    /**
     * Null until the first load finishes; the background task replaces the whole list, and
     * onPostExecute reads it afterwards.
     */
    public List<LiveTVModel> categories;
    public TextView emptyView;
    public PortalInfo portalInfo;
    public ProgressBar progressBar;
    public ConnectionFlowActivity portalHost;
    public int selectedIndex = -1;
    /**
     * Slot 0 holds the category load started in onCreateView.
     */
    public AsyncTask[] loadTasks = new AsyncTask[2];
    /**
     * Set to the name of the first list entry after loading, which is the header, and passed to
     * the adapter as the current choice.
     */
    public  String selectedCategory;
    public TextView titleView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // parent itself.
        View view = inflater.inflate(R.layout.layout0087, parent, false);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.id02c0);

        this.backButton = (ImageView) view.findViewById(R.id.id0214);
        BrowseFrameLayout browseFrameLayout = (BrowseFrameLayout) view.findViewById(R.id.id0085);

        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.id04f4);
        this.titleView = (TextView) view.findViewById(R.id.id0470);
        this.channelGrid = (VerticalGridView) view.findViewById(R.id.id04f7);

        this.categoryGrid = (VerticalGridView) view.findViewById(R.id.id039c);
        this.progressBar = (ProgressBar) view.findViewById(R.id.id0376);
        this.emptyView = (TextView) view.findViewById(R.id.id0482);

        RelativeLayout leftEdgeLayout = (RelativeLayout) view.findViewById(R.id.id03b4);

        this.backButton.setOnClickListener(this);

        // portalInfo is set only when the arguments carried it, so without it no load starts and
        // the widgets keep their layout defaults.
        if (this.portalInfo != null) {
            // The callback argument is null, and the task's constructor does not read it.
            this.loadTasks[0] = new CategoryLoadTask(null).execute(new Void[0]);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.id0214) {
            this.portalHost.navigate(3, "");
        }
    }
    @SuppressLint("StaticFieldLeak")
    public class CategoryLoadTask extends AsyncTask<Void, Void, Void> {

        /**
         * The callback is dropped, so CategoryLoadTask holds no state of its own beyond its link
         * to the fragment.
         */
        public CategoryLoadTask(CategoryCallback callback) {}

        @Override
        public Void doInBackground(Void... voids) {

            // The repository is obtained from the host activity, which onCreate must already have
            // stored.
            ContentRepository repository = ContentRepository.getInstance(LiveCategoryFragment.this.portalHost);
            long connectionId = LiveCategoryFragment.this.portalInfo.uid;
            ChannelDao dao = (ChannelDao) repository.database.getTrackDao();
            Objects.requireNonNull(dao);
            // Produces one row per category_id among this connection's archive channels, ordered
            // by default_category_index. For example, five archive channels spread over two
            // categories give two rows. Because SELECT * is grouped, the other columns come from a
            // single channel in each group. The channel_count_per_group column is never read into
            // the model.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT *,COUNT(*) as channel_count_per_group FROM LiveTVModel WHERE connection_id = ? AND tv_archive = '1' GROUP BY category_id ORDER BY default_category_index",
                    1);
            query.bindLong(1, connectionId);
            Cursor cursor = dao.database.query(query);
            ArrayList<LiveTVModel> list;
            try {
                // getColumnIndexOrThrow throws if a column is absent, and the finally block still
                // closes the cursor.
                int uidIndex = cursor.getColumnIndexOrThrow("uid");
                int connectionIdIndex = cursor.getColumnIndexOrThrow("connection_id");
                int categoryIdIndex = cursor.getColumnIndexOrThrow("category_id");
                int categoryNameIndex = cursor.getColumnIndexOrThrow("category_name");
                int numIndex = cursor.getColumnIndexOrThrow("num");
                int nameIndex = cursor.getColumnIndexOrThrow("name");
                int streamTypeIndex = cursor.getColumnIndexOrThrow("stream_type");
                int streamIdIndex = cursor.getColumnIndexOrThrow("stream_id");
                int streamIconIndex = cursor.getColumnIndexOrThrow("stream_icon");
                int epgChannelIdIndex = cursor.getColumnIndexOrThrow("epg_channel_id");
                int addedIndex = cursor.getColumnIndexOrThrow("added");
                int customSidIndex = cursor.getColumnIndexOrThrow("custom_sid");
                int tvArchiveIndex = cursor.getColumnIndexOrThrow("tv_archive");
                int directSourceIndex = cursor.getColumnIndexOrThrow("direct_source");
                int tvArchiveDurationIndex = cursor.getColumnIndexOrThrow("tv_archive_duration");
                int parentalControlIndex = cursor.getColumnIndexOrThrow("parental_control");
                int favouriteIndex = cursor.getColumnIndexOrThrow("favourite");
                int hiddenIndex = cursor.getColumnIndexOrThrow("hidden");
                int defaultCategoryIndexIndex = cursor.getColumnIndexOrThrow("default_category_index");
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    LiveTVModel model = new LiveTVModel();
                    model.uid = cursor.getLong(uidIndex);
                    model.connectionId = cursor.getLong(connectionIdIndex);
                    model.categoryId = cursor.getString(categoryIdIndex);
                    model.categoryName = cursor.getString(categoryNameIndex);
                    model.num = cursor.getLong(numIndex);
                    model.name = cursor.getString(nameIndex);
                    model.streamType = cursor.getString(streamTypeIndex);
                    model.streamId = cursor.getString(streamIdIndex);
                    model.streamIcon = cursor.getString(streamIconIndex);
                    model.epgChannelId = cursor.getString(epgChannelIdIndex);
                    model.added = cursor.getString(addedIndex);
                    model.customSid = cursor.getString(customSidIndex);
                    model.tvArchive = cursor.getString(tvArchiveIndex);
                    model.directSource = cursor.getString(directSourceIndex);
                    model.tvArchiveDuration = cursor.getString(tvArchiveDurationIndex);
                    // Flags are stored as integers, and any nonzero value means true.
                    model.parentalControl = cursor.getInt(parentalControlIndex) != 0;
                    model.favourite = cursor.getInt(favouriteIndex) != 0;
                    model.hidden = cursor.getInt(hiddenIndex) != 0;
                    model.defaultCategoryIndex = cursor.getLong(defaultCategoryIndexIndex);
                    list.add(model);
                }
            } finally {
                // Closing and releasing in finally returns the query to its pool even when mapping
                // a row throws.
                cursor.close();
                query.release();
            }

            // Put the fixed header categories in front of a non-empty result
            if (list.size() > 0) {
                // The bound is 1, so only defaultCategories[0] is inserted. Its name also serves
                // as its id, and its other fields stay at their defaults. For example, [A, B]
                // becomes [H, A, B]. An empty result gets no header, so the empty view can show.
                for (int i = 0; i < 1; i++) {
                    LiveTVModel header = new LiveTVModel();
                    String[] defaultCategories = ContentRepository.defaultCategories;
                    header.categoryName = defaultCategories[i];
                    header.categoryId = defaultCategories[i];
                    list.add(i, header);
                }
            }
            // The list is never null here, but it may be empty.
            LiveCategoryFragment.this.categories = list;

            // With an empty list, selectedCategory keeps its previous value.
            if (LiveCategoryFragment.this.categories != null && LiveCategoryFragment.this.categories.size() > 0) {
                LiveCategoryFragment.this.selectedCategory = LiveCategoryFragment.this.categories.get(0).categoryName;
            }
            return null;
        }

        @Override
        public void onPostExecute( Void voidR) {
            super.onPostExecute(voidR);

            // The progress bar is hidden on both the filled and the empty path.
            LiveCategoryFragment.this.progressBar.setVisibility(View.GONE);

            if (LiveCategoryFragment.this.categories != null && LiveCategoryFragment.this.categories.size() > 0) {

                LiveCategoryFragment.this.categoryGrid.setVisibility(View.VISIBLE);
                LiveCategoryFragment.this.emptyView.setVisibility(View.GONE);

                // The adapter and the callback share the same list instance, so positions in the
                // grid map directly to entries in categories.
                CategoryAdapter2 adapter = new CategoryAdapter2(LiveCategoryFragment.this.portalHost, LiveCategoryFragment.this.categories, LiveCategoryFragment.this.selectedCategory,  new CategoryCallback(LiveCategoryFragment.this ,LiveCategoryFragment.this.categories) );

                LiveCategoryFragment.this.categoryGrid.setAdapter(adapter);
                // Selection changes in the grid are reported against the same list the adapter
                // shows.
                LiveCategoryFragment.this.categoryGrid.setOnChildViewHolderSelectedListener(new CategorySelectedListener2(LiveCategoryFragment.this ,LiveCategoryFragment.this.categories));

                return;
            }

            // Reached when the query returned no rows.
            LiveCategoryFragment.this.categoryGrid.setVisibility(View.GONE);
            LiveCategoryFragment.this.emptyView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPreExecute() {

            // Runs on the main thread before doInBackground: it shows the progress bar and hides
            // both the grid and the empty view.
            super.onPreExecute();

            LiveCategoryFragment.this.progressBar.setVisibility(View.VISIBLE);
            LiveCategoryFragment.this.emptyView.setVisibility(View.GONE);
            LiveCategoryFragment.this.categoryGrid.setVisibility(View.GONE);
        }
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        this.portalHost = (ConnectionFlowActivity) getActivity();

        if (getArguments() != null) {

            // The value stays null if the bundle has no entry under this key, and then no category
            // load starts.
            this.portalInfo = (PortalInfo) getArguments().getParcelable("portalInfoModel");
            getArguments().getString("vod_type");
        }
    }
    static {
        INITIAL_INDEX = 0;
    }

}
