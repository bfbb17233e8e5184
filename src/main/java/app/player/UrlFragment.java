package app.player;

import androidx.room.RoomSQLiteQuery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.evrevan.player.rebrands.connection.ContentDetailActivity;
import com.evrevan.player.rebrands.connection.SettingsPlayer;
import com.evrevan.player.rebrands.connection.SettingsMenuActivity;
import com.pablofury.neutro.R;

import java.util.ArrayList;
import java.util.List;

public class UrlFragment extends BaseFragment implements View.OnClickListener {
    public static final int DEFAULT_FLAG = 0;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set in onCreate from whichever of the three supported activities hosts the fragment. Both
     * tasks use it as their Context.
     */
    public Activity activity;
    /**
     * Stays null when the host is none of those activities, and then onCreateView does not load
     * saved players.
     */
    public PortalInfo portal;
    public VerticalGridView gridView;
    public TextView messageText;
    public ProgressBar progressBar;
    public PopupWindow popupWindow;
    /**
     * True once the installed-app picker has been requested; loadSavedPlayers sets it back to
     * false.
     */
    public boolean pickerRequested = false;
    public LinearLayout chooseButton;
    /**
     * Holds the adapter for the saved-player list only; the installed-app list uses a local
     * adapter.
     */
    public AppListAdapter adapter;

    public UrlFragment() {
    }

    public static UrlFragment newInstance(String param1, String param2) {
        UrlFragment fragment = new UrlFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host type decides where the PortalInfo comes from: mediaSource for the settings
        // menu, mediaItem for the other two hosts.
        if (getHost() instanceof SettingsMenuActivity) {
            activity = (SettingsMenuActivity) getHost();
            portal = ((SettingsMenuActivity) activity).mediaSource;
        } else if (getHost() instanceof SettingsPlayer) {
            activity = (SettingsPlayer) getHost();
            portal = ((SettingsPlayer) activity).mediaItem;
        } else if (getHost() instanceof ContentDetailActivity) {
            activity = (ContentDetailActivity) getHost();
            portal = ((ContentDetailActivity) activity).mediaItem;
        }

        Bundle arguments = this.arguments;
        if (arguments != null) {
            arguments.getString(ARG_PARAM1);
            this.arguments.getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated without attaching it to container, because the fragment manager
        // adds a fragment's view itself.
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.layout0098, container, false);

        gridView = view.findViewById(R.id.id039b);
        messageText = view.findViewById(R.id.id0484);
        progressBar = view.findViewById(R.id.id0376);
        chooseButton = view.findViewById(R.id.id0260);
        // The fragment handles clicks itself, and onClick filters by view id.
        chooseButton.setOnClickListener(this);

        if (portal != null) {
            loadSavedPlayers();
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each click needs a fresh task, because an AsyncTask instance can be executed only once.
        if (id == R.id.id0260) {
            pickerRequested = true;
            new InstalledPlayersTask().execute();
        }
    }

    /**
     * Reads the saved players off the main thread, then shows them, or hides the grid when there
     * are none.
     */
    @SuppressLint("StaticFieldLeak")
    public class SavedPlayersTask extends AsyncTask<Void, Void, Void> {
        public List<PlayerInfo> players;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            chooseButton.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Queries the table through the DAO's database directly, with a raw Room query that
            // takes zero bind arguments.
            ExternalPlayerDaoImpl dao = (ExternalPlayerDaoImpl) ContentRepository.getInstance(activity).database.getSourceDao();
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * From ExternalPlayerModel", 0);
            Cursor cursor = dao.database.query(query);
            ArrayList<PlayerInfo> list;
            try {
                // A missing column throws here, and the finally block still closes the cursor and
                // releases the pooled query.
                int uidIndex = cursor.getColumnIndexOrThrow("uid");
                int nameIndex = cursor.getColumnIndexOrThrow("player_name");
                int packageIndex = cursor.getColumnIndexOrThrow("player_package_name");
                // Presized from the row count, so the list does not regrow while rows are added.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    PlayerInfo playerInfo = new PlayerInfo();
                    playerInfo.uid = cursor.getLong(uidIndex);
                    playerInfo.playerName = cursor.getString(nameIndex);
                    playerInfo.packageName = cursor.getString(packageIndex);
                    list.add(playerInfo);
                }
            } finally {
                cursor.close();
                query.release();
            }
            // Assigned on the background thread and read in onPostExecute, which AsyncTask runs on
            // the main thread after this returns.
            players = list;
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            progressBar.setVisibility(View.GONE);
            if (players != null && players.size() > 0) {
                gridView.setVisibility(View.VISIBLE);
                messageText.setVisibility(View.GONE);

                adapter = new AppListAdapter(activity, players, new PlayerSelectListener(UrlFragment.this, players));
                // On a television the grid is set to one column; other devices get a vertical
                // LinearLayoutManager.
                if (CommonMethods.isTelevision(activity)) {
                    gridView.setNumColumns(1);
                } else {
                    gridView.setLayoutManager(new LinearLayoutManager(activity));
                }
                gridView.setAdapter(adapter);

            } else {
                // messageText keeps its current visibility here; only the picker task hides it up
                // front.
                gridView.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class InstalledPlayersTask extends AsyncTask<Void, Void, Void> {
        public List<PlayerInfo> players;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            chooseButton.setVisibility(View.VISIBLE);
            messageText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            // Focus moves to the progress bar while loading, because the grid is hidden just
            // below.
            progressBar.requestFocus();

            gridView.setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // Any exception is swallowed, leaving players empty or partly filled.
                // onPostExecute then shows whatever was collected, or the toast.
                loadInstalledPlayers();
            } catch (Exception ex) {
            }
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            progressBar.setVisibility(View.GONE);
            if (players != null && players.size() > 0) {
                gridView.setVisibility(View.VISIBLE);

                AppListAdapter playerAdapter = new AppListAdapter(activity, players, new PlayerClickListener(UrlFragment.this, players));
                if (CommonMethods.isTelevision(activity)) {
                    gridView.setNumColumns(1);
                } else {
                    gridView.setLayoutManager(new LinearLayoutManager(activity));
                }
                gridView.setAdapter(playerAdapter);

            } else {
                gridView.setVisibility(View.GONE);
                // When nothing is found, focus returns to the choose button and a long toast is
                // shown. The saved list is not reloaded.
                chooseButton.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.str0205), Toast.LENGTH_LONG).show();
            }
        }

        public final void loadInstalledPlayers() {
            players = new ArrayList<>();
            PackageManager packageManager = activity.getPackageManager();
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(Uri.parse("file://"), "video/*");
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_RESOLVED_FILTER);
            for (int i = 0; i < resolveInfoList.size(); i++) {
                ResolveInfo info = resolveInfoList.get(i);
                PlayerInfo playerInfo = new PlayerInfo();
                // Only the name and package are filled in; uid is not set, since these entries do
                // not come from the database.
                playerInfo.playerName = info.loadLabel(packageManager).toString();
                playerInfo.packageName = info.activityInfo.packageName;
                // An app with several matching activities is added once for each activity.
                players.add(playerInfo);
            }
        }
    }

    /**
     * On the Up key while the choose button has focus, moves focus to the host's categoryGrid and
     * returns true to consume the key. The host is treated as a SettingsPlayer for this.
     */
    public boolean handleUpKey() {
        if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getId() == R.id.id0260) {
            ((SettingsPlayer) activity).categoryGrid.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * Marks the saved list as the current one and starts a new task; onCreateView calls it when a
     * portal is present.
     */
    public final void loadSavedPlayers() {
        pickerRequested = false;
        new SavedPlayersTask().execute();
    }
}
