/*
 * Lists saved portal connections and starts a login request for the one the user picks. onCreate
 * binds the views, shows or hides panels by comparing a configured mode string, and runs
 * LoadConnectionsTask on the thread pool. That task takes a value from the native method P,
 * queries the Room database for matching portal rows and groups them into ConnectionGroup lists,
 * which onPostExecute hands to a ConnectionsAdapter. startRequest stores the chosen connection and
 * the canContinue flag on this activity and then runs an ApiRequestTask that reports to
 * serverCallback. That callback reads those same fields and later calls openNextScreen. The tasks
 * array keeps the request so onBackPressed can cancel it.
 */
package com.evrevan.player.rebrands.connection;

import androidx.room.RoomSQLiteQuery;

import app.player.BaseActivity;
import app.player.CheckLibraryTask;
import app.player.ChannelCache;
import app.player.ConnectionGroup;
import app.player.ConnectionSelectListener;
import app.player.ConnectionsAdapter;
import app.player.Constants;
import app.player.ContentRepository;
import app.player.DatabaseCleanupTask;
import app.player.FeatureFlags;
import app.player.OpenPlayerClickListener;
import app.player.PlayerModel;
import app.player.PortalInfo;
import app.player.ApiRequestTask;
import app.player.BaseModel;
import app.player.ShowInfoClickListener;
import app.player.StringHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrevan.player.rebrands.special_views.InfoLayout;
import com.pablofury.neutro.R;

import java.io.File;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import security.strings.kit.runtime.util.decoder.StringDecoder;

public class ConnectionsActivity extends BaseActivity {
    /**
     * Filled once by the static initializer below, each slot holding the decoded entry at the same
     * index of s; every lookup in this class goes through Array.get(strings, n).
     */
    private static String[] strings;
    static {
        String[] s = new String[]{
                "ScKit-2b5d0c5b0871614612a9e65458a571397cf41b734b71cc317c3a369c286f74df",
                "ScKit-4f49ec129c42c5759a38e35074d350e8",
                "ScKit-503c04338b85e777a631c7a09888c183",
                "ScKit-58058d690c78e3694608f98d92f0dee7",
                "ScKit-1b01849808a55f4ea366d92f0f8f66f7",
                "ScKit-7f2f5161377d6df3ab7570d7878ffa29298624cc95ddea0021ed6a0cb21ed0cc",
                "ScKit-ae13fa5ce6789fd65de40dd622dbace1",
                "ScKit-ae0b08c0300db4940a0c7338f3699a1d",
                "ScKit-58549b8113c4124a2ee160aa7bc13610",
                "ScKit-487b2944bd55906f381f9ef708f3ae3ccc4b126ed2b5a3a7925cc8cb5c9cd587",
                "ScKit-d87d483f1b37cb4037ad7ab0f08acc13f05a127a6e3f8fd5dd1c7ee594f56d4f",
                "ScKit-7b256ff2088d693290230033fcbc26e5",
                "ScKit-da73b76073d2a037dcfd2d715dd24179",
                "ScKit-0d366e141a0367ff1f1a764f067e3b26",
                "ScKit-8377a529410863caf981d71d90f2eed9",
                "ScKit-6c8ace03741f893c6ab3581c15bbc322",
                "ScKit-2cfab52b7d84df881b680376c6884a49",
                "ScKit-cb860367c3cd211b67087248eb6f30e1"
        };
        // Each of the 18 indices is written exactly once, so the order of the decode calls does
        // not change the result.
        String[] decryptStrings = new String[18];
        decryptStrings[9] = StringDecoder.decode(s[9]);
        decryptStrings[10] = StringDecoder.decode(s[10]);
        decryptStrings[12] = StringDecoder.decode(s[12]);
        decryptStrings[11] = StringDecoder.decode(s[11]);
        decryptStrings[15] = StringDecoder.decode(s[15]);
        decryptStrings[1] = StringDecoder.decode(s[1]);
        decryptStrings[16] = StringDecoder.decode(s[16]);
        decryptStrings[13] = StringDecoder.decode(s[13]);
        decryptStrings[4] = StringDecoder.decode(s[4]);
        decryptStrings[17] = StringDecoder.decode(s[17]);
        decryptStrings[5] = StringDecoder.decode(s[5]);
        decryptStrings[14] = StringDecoder.decode(s[14]);
        decryptStrings[8] = StringDecoder.decode(s[8]);
        decryptStrings[2] = StringDecoder.decode(s[2]);
        decryptStrings[3] = StringDecoder.decode(s[3]);
        decryptStrings[0] = StringDecoder.decode(s[0]);
        decryptStrings[6] = StringDecoder.decode(s[6]);
        decryptStrings[7] = StringDecoder.decode(s[7]);
        strings = decryptStrings;
    }

    /**
     * ButterKnife fills this in ButterKnife.bind during onCreate, so it is null until then.
     */
    @BindView(R.id.id0395)
    public RecyclerView recycler_connections;

    /**
     * startRequest stores the running ApiRequestTask in slot 0; onBackPressed cancels any non-null
     * slot that is still running.
     */
    public AsyncTask[] tasks = new AsyncTask[2];
    /**
     * Rebuilt on each LoadConnectionsTask run; the shown code puts at most one entry in it, keyed
     * by taskStrings[0] and holding the value returned by P.
     */
    public HashMap<String, String> nativeResults;
    /**
     * Written on the background thread in doInBackground and read on the main thread in
     * onPostExecute, which runs only after doInBackground has returned.
     */
    public ArrayList<ConnectionGroup> connectionGroups;
    public boolean ready = true;

    /**
     * Set to this in onCreate and used as the Context everywhere; onPostExecute checks it for null
     * before touching the views.
     */
    public ConnectionsActivity context;

    /**
     * Set by startRequest and set back to true by the callback on error or on a failed login;
     * openNextScreen receives it as from_server.
     */
    public boolean canContinue = false;

    @BindView(R.id.id0376)
    public ProgressBar progressBar;

    public TextView status_txt;
    public InfoLayout infoLayout;
    @BindView(R.id.id0223)
    public TextView ip_text;
    public PopupWindow popupWindow;

    /**
     * Built during field initialization with a reference to this activity, so its callbacks can
     * reach the views and connection fields.
     */
    public ApiRequestTask.ConnectionListener serverCallback = new ServerRequestCallback(this);

    public static final int DEFAULT_MODE = 0;

    /**
     * Implemented in a native library; if that library is not loaded, the call throws
     * UnsatisfiedLinkError, which doInBackground catches.
     */
    public native String P(String key);

    @SuppressLint("StaticFieldLeak")
    public class LoadConnectionsTask extends AsyncTask<Void, Void, Void> {
        /**
         * Same layout as the outer table: 22 decoded entries, read by index in doInBackground.
         */
        private static String[] taskStrings;
        static {
            String[] s = new String[]{
                    "ScKit-e67f641f7de6c1af5d6ed27314e4ff67",
                    "ScKit-da73b76073d2a037dcfd2d715dd24179",
                    "ScKit-ceca1dcca3a22d44c13d6d493f5e9375",
                    "ScKit-c6c142de4678c55d4a6f1845113c65f0",
                    "ScKit-9363a1e6c0c192c4f51fda744a549561",
                    "ScKit-8f6f2fc240da52d5923c113604848f304152a7b1b7842de7f1968e2371fcd51a362c6e6cebfc48cbbd85eddb4fb72ca7",
                    "ScKit-abd9a10ed415e58dd830d2a726723c59",
                    "ScKit-d2500c7b0cec06dffcd58b3a38ee826e",
                    "ScKit-e50009ec5cc94b09a77a4cfe8a313304",
                    "ScKit-50e7bb07e3050c490e602975b4a8bb22",
                    "ScKit-bd1ad62d92460ce93fe884c21b3e8ee2",
                    "ScKit-220f34be8bfd62390d5af161588d8a8e",
                    "ScKit-f9ac0c29f069fa1c7a9b4afb71c171b2",
                    "ScKit-3cd7e339b91cf434945fd4dcbdfb686e",
                    "ScKit-41d4b02fc6a923e0ee1f4ae521fd57b2",
                    "ScKit-2a14fa113771c363169cd967f07c25d0",
                    "ScKit-90b424aa21a9737b78e4c4a002866c94",
                    "ScKit-bbbbceb8dc982c1f8760db9e613a3a120d26eef341d4f154af5ba5d48e2ab916",
                    "ScKit-b2a85a483dd92cf3e1ef57c96f3580ce36cb9f5fe9479afd4243c4ea7a7b13c0",
                    "ScKit-eedbd4dfd81a0f9f85a98a4faa0acd1aa6c198b5edd61806a7a1e5fa0ebd8306",
                    "ScKit-aba80e7a4b98303e1b787c0dd39efd77aca82b730da57918f573d9c1c85e8b5d",
                    "ScKit-01c2f5b66ccc2eacfcf9f144ddd15ff311067bfa9812cab8b27ea46245c1a196"
            };
            // Each of the 22 indices is written exactly once, so the order of the decode calls
            // does not matter.
            String[] decryptStrings = new String[22];
            decryptStrings[12] = StringDecoder.decode(s[12]);
            decryptStrings[6] = StringDecoder.decode(s[6]);
            decryptStrings[15] = StringDecoder.decode(s[15]);
            decryptStrings[11] = StringDecoder.decode(s[11]);
            decryptStrings[8] = StringDecoder.decode(s[8]);
            decryptStrings[19] = StringDecoder.decode(s[19]);
            decryptStrings[20] = StringDecoder.decode(s[20]);
            decryptStrings[16] = StringDecoder.decode(s[16]);
            decryptStrings[17] = StringDecoder.decode(s[17]);
            decryptStrings[14] = StringDecoder.decode(s[14]);
            decryptStrings[21] = StringDecoder.decode(s[21]);
            decryptStrings[9] = StringDecoder.decode(s[9]);
            decryptStrings[3] = StringDecoder.decode(s[3]);
            decryptStrings[1] = StringDecoder.decode(s[1]);
            decryptStrings[13] = StringDecoder.decode(s[13]);
            decryptStrings[10] = StringDecoder.decode(s[10]);
            decryptStrings[2] = StringDecoder.decode(s[2]);
            decryptStrings[18] = StringDecoder.decode(s[18]);
            decryptStrings[4] = StringDecoder.decode(s[4]);
            decryptStrings[5] = StringDecoder.decode(s[5]);
            decryptStrings[7] = StringDecoder.decode(s[7]);
            decryptStrings[0] = StringDecoder.decode(s[0]);
            taskStrings = decryptStrings;
        }

        public LoadConnectionsTask() {
        }
        @Override
        public Void doInBackground(Void... voids) {
            // Recreated on every run so entries from an earlier run never carry over.
            nativeResults = new HashMap<>();
            // If P cannot be called, the map stays empty, the loop below runs zero times, and
            // connectionGroups ends as an empty list rather than null.
            try {
                String nativeValue = P(Constants.NATIVE_KEY);
                nativeResults.put(Array.get(taskStrings, 0).toString(), nativeValue);
            }catch (UnsatisfiedLinkError il){
                // native library not available: no entry is added
            }
            connectionGroups = new ArrayList<>();

            // Copies the keys into a list so the loop can index them; with one entry there is
            // exactly one group.
            ArrayList<String> keys = new ArrayList<>(nativeResults.keySet());
            for (int i = 0; i < keys.size(); i++) {

                ConnectionGroup group = new ConnectionGroup();
                group.title = keys.get(i);
                ArrayList<BaseModel> items = new ArrayList<>();
                ConnectionGroup.ConnectionItem mk = new ConnectionGroup.ConnectionItem();
                // The brand value is the same on every pass; MODE_CUSTOM gives a fixed title,
                // while the other two branches append the map key to a different prefix.
                String brand = Array.get(taskStrings, 1).toString();
                if (brand.equalsIgnoreCase(Constants.MODE_CUSTOM)) {
                    mk.title = Array.get(taskStrings, 2).toString();
                } else if (brand.equalsIgnoreCase(Constants.MODE_DEFAULT)) {
                    mk.title = Array.get(taskStrings, 3).toString() + keys.get(i);
                } else {
                    mk.title = Array.get(taskStrings, 4).toString() + keys.get(i);
                }
                // The header item's type carries the native value itself, and the same value is
                // the query argument below.
                mk.type = nativeResults.get(keys.get(i));
                items.add(mk);

                ContentRepository repo = ContentRepository.getInstance(ConnectionsActivity.this.context);

                // Bound as the single query parameter; a null value binds SQL NULL instead of
                // calling bindString.
                String str24 = nativeResults.get(keys.get(i));
                // acquire takes a query object from Room's pool with one argument slot, so it must
                // be released; the finally block does that and also closes the cursor.
                RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire(Array.get(taskStrings, 5).toString(), 1);
                if (str24 == null) {
                    sqlQuery.bindNull(1);
                } else {
                    sqlQuery.bindString(1, str24);
                }
                Cursor query = repo.database.query(sqlQuery);
                ArrayList<PortalInfo> arrayList;
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if a column is
                    // missing; the finally block still closes and releases, but the exception then
                    // leaves doInBackground.
                    int columnIndex2 = query.getColumnIndexOrThrow(Array.get(taskStrings, 6).toString());
                    int columnIndex3 = query.getColumnIndexOrThrow(Array.get(taskStrings, 7).toString());
                    int columnIndex4 = query.getColumnIndexOrThrow(Array.get(taskStrings, 8).toString());
                    int columnIndex5 = query.getColumnIndexOrThrow(Array.get(taskStrings, 9).toString());
                    int columnIndex6 = query.getColumnIndexOrThrow(Array.get(taskStrings, 10).toString());
                    int columnIndex7 = query.getColumnIndexOrThrow(Array.get(taskStrings, 11).toString());
                    int columnIndex8 = query.getColumnIndexOrThrow(Array.get(taskStrings, 12).toString());
                    int columnIndex9 = query.getColumnIndexOrThrow(Array.get(taskStrings, 13).toString());
                    int columnIndex10 = query.getColumnIndexOrThrow(Array.get(taskStrings, 14).toString());
                    int columnIndex11 = query.getColumnIndexOrThrow(Array.get(taskStrings, 15).toString());
                    int columnIndex12 = query.getColumnIndexOrThrow(Array.get(taskStrings, 16).toString());
                    int columnIndex13 = query.getColumnIndexOrThrow(Array.get(taskStrings, 17).toString());
                    int columnIndex14 = query.getColumnIndexOrThrow(Array.get(taskStrings, 18).toString());
                    int columnIndex15 = query.getColumnIndexOrThrow(Array.get(taskStrings, 19).toString());
                    int columnIndex16 = query.getColumnIndexOrThrow(Array.get(taskStrings, 20).toString());
                    int columnIndex17 = query.getColumnIndexOrThrow(Array.get(taskStrings, 21).toString());
                    // Sized to the cursor's row count so the list does not have to grow while rows
                    // are added.
                    arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        PortalInfo portalConnection = new PortalInfo();
                        portalConnection.uid = query.getLong(columnIndex2);
                        portalConnection.connectionName = query.getString(columnIndex3);
                        portalConnection.type = query.getString(columnIndex4);
                        // The flag is stored as an integer; any non-zero value reads as true.
                        portalConnection.loggedIn = query.getInt(columnIndex5) != 0;
                        portalConnection.domainUrl = query.getString(columnIndex6);
                        portalConnection.epgUrl = query.getString(columnIndex7);
                        portalConnection.vodUrl = query.getString(columnIndex8);
                        portalConnection.username = query.getString(columnIndex9);
                        portalConnection.password = query.getString(columnIndex10);
                        portalConnection.epgMode = query.getString(columnIndex11);
                        portalConnection.epgOffset = query.getString(columnIndex12);
                        portalConnection.groupChannelNumbering = query.getString(columnIndex13);
                        portalConnection.lastSeriesUpdatedTime = query.getLong(columnIndex14);
                        portalConnection.lastVodUpdatedTime = query.getLong(columnIndex15);
                        portalConnection.lastLiveUpdatedTime = query.getLong(columnIndex16);
                        portalConnection.lastPlayedChannelName = query.getString(columnIndex17);
                        arrayList.add(portalConnection);
                    }
                } finally {
                    query.close();
                    sqlQuery.release();
                }
                // Each group holds the header item first, followed by the portal rows in cursor
                // order.
                items.addAll(arrayList);
                group.entries = items;
                connectionGroups.add(group);
            }
            return null;
        }
        @Override
        public void onPostExecute(Void o) {
            super.onPostExecute(o);
            ConnectionsActivity connectionsActivity = ConnectionsActivity.this;
            ConnectionsActivity context = connectionsActivity.context;
            if (context != null && connectionsActivity.connectionGroups != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                ConnectionsActivity.this.recycler_connections.setLayoutManager(linearLayoutManager);
                // The select listener gets this activity and the same layout manager the
                // RecyclerView uses.
                ConnectionsAdapter connectionsAdapter = new ConnectionsAdapter(ConnectionsActivity.this.context, ConnectionsActivity.this.connectionGroups, new ConnectionSelectListener(ConnectionsActivity.this, linearLayoutManager));
                ConnectionsActivity.this.recycler_connections.setAdapter(connectionsAdapter);
            }
        }
    }

    /**
     * The URL is domainUrl, strings[0], strings[1], username, strings[2] and password concatenated
     * in that order, with the credentials inserted as they are.
     */
    public final void startRequest(boolean canContinue, PortalInfo connection) {
        // Both fields must be set before execute, because ServerRequestCallback reads
        // currentConnection and canContinue once the response arrives.
        this.currentConnection = connection;
        this.canContinue = canContinue;
        String str = connection.domainUrl + Array.get(strings, 0).toString() + Array.get(strings, 1).toString() + connection.username + Array.get(strings, 2).toString() + connection.password;
        AsyncTask[] asyncTaskArr = tasks;
        ConnectionsActivity connectionsActivity = context;
        ApiRequestTask apiRequestTask = new ApiRequestTask(connectionsActivity, 11011, str, null, null, serverCallback);
        // Overwrites whatever slot 0 held, so only the latest request can be cancelled from
        // onBackPressed.
        asyncTaskArr[0] = apiRequestTask.execute();
    }

    public TextView titleView;
    public PortalInfo currentConnection;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // context must be assigned and ButterKnife.bind must run before ip_text is used and before
        // LoadConnectionsTask starts, since that task reads context.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout001e);
        context = this;
        ButterKnife.bind(this);
        ip_text.setText("");

        titleView = findViewById(R.id.id049b);
        status_txt = findViewById(R.id.id0114);
        infoLayout = findViewById(R.id.id021e);
        View layAccess = findViewById(R.id.id00d6);
        TextView btnPlayer = layAccess.findViewById(R.id.id04d5);
        TextView btnInfo = layAccess.findViewById(R.id.id04d3);
        btnPlayer.setOnClickListener(new OpenPlayerClickListener(this));
        btnInfo.setOnClickListener(new ShowInfoClickListener(this));
        // When the configured mode in strings[12] is not MODE_DEFAULT, the player and info buttons
        // are hidden and the status text is shown instead.
        String defaultMode = Constants.MODE_DEFAULT;
        String str2 = Array.get(strings, 12).toString();
        if (!str2.equals(defaultMode)) {
            layAccess.setVisibility(View.GONE);
            status_txt.setVisibility(View.VISIBLE);
        }
        // strings[14] is the format pattern and strings[13] its single argument.
        titleView.setText(String.format(Array.get(strings, 14).toString(), Array.get(strings, 13).toString()));

        // When the intent's boolean extra named strings[15] is true, CheckLibraryTask runs; the
        // list is hidden here, but the next statement makes it visible again either way.
        if (getIntent().getBooleanExtra(Array.get(strings, 15).toString(), false)) {
            recycler_connections.setVisibility(View.GONE);
            new CheckLibraryTask(ConnectionsActivity.this).execute();
        }
        recycler_connections.setVisibility(View.VISIBLE);
        // The thread-pool executor lets this run alongside CheckLibraryTask instead of queuing
        // behind it on AsyncTask's default serial executor.
        new LoadConnectionsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        // MODE_PORTAL shows the info panel and hides the status text, MODE_ONLINE shows only the
        // info panel, and any other mode hides the info panel.
        if (str2.equalsIgnoreCase(Constants.MODE_PORTAL)) {
            status_txt.setVisibility(View.GONE);
            infoLayout.setVisibility(View.VISIBLE);
        } else if (!str2.equalsIgnoreCase(Constants.MODE_ONLINE)) {
            infoLayout.setVisibility(View.GONE);
        } else {
            infoLayout.setVisibility(View.VISIBLE);
        }
        // A non-empty custom title replaces whatever the status text held.
        if (!FeatureFlags.customTitle.equalsIgnoreCase("")) {
            status_txt.setText(FeatureFlags.customTitle);
        }
    }

    public void openPlayerDirectly(View view) {
        // Plays the URL from resource str01ec in PlayerHostActivity, passing the model under extra
        // key strings[17].
        PlayerModel  playerModel = new PlayerModel();
        playerModel.mediaName = Array.get(strings, 16).toString();
        playerModel.mediaUrl = getString(R.string.str01ec);
        Intent intent = new Intent(context, PlayerHostActivity.class);
        intent.putExtra(Array.get(strings, 17).toString(), playerModel);
        startActivity(intent);
    }

    public void goToExternalPlayer(View view) {
        // Builds an intent with action strings[9], limited to package strings[10], with the
        // resource URL as data and strings[11] as MIME type.
        String demoUrl = getString(R.string.str01ec);
        if(demoUrl == null) return;
        Intent intent = new Intent(Array.get(strings, 9).toString());
        intent.setPackage(Array.get(strings, 10).toString());
        intent.setDataAndType(Uri.parse(demoUrl),Array.get(strings, 11).toString());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        }catch (Exception e){
            Toast.makeText(this, getString(R.string.str01ce), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Does nothing for a null connection; otherwise it starts a database cleanup, replaces the
     * channel cache with an empty map and sets loggedIn on the passed object before leaving.
     */
    public final void openNextScreen(boolean from_server, PortalInfo connection) {
        if (connection != null) {
            new DatabaseCleanupTask(ContentRepository.getInstance(this.context)).execute();
            ChannelCache.groupsByKey = new HashMap<>();
            connection.loggedIn = true;
            Intent intent;
            if (from_server) {
                intent = new Intent(this.context, LoginActivity2.class);

                long last = connection.lastSeriesUpdatedTime;
                // 24 * 60 * 60 * 1000 is 86,400,000 ms, which fits in an int. A series update 25
                // hours old selects str0196, while -1 or anything newer than a day selects
                // str0191. The resource id itself goes in extra strings[3].
                if(last != -1 && System.currentTimeMillis() - connection.lastSeriesUpdatedTime > 24 * 60 * 60 * 1000){
                    intent.putExtra(Array.get(strings, 3).toString(), R.string.str0196);
                }else {
                    intent.putExtra(Array.get(strings, 3).toString(), R.string.str0191);
                }

            } else {
                intent = new Intent(this.context, PlayerActivity.class);
            }
            // LoginActivity2 and PlayerActivity both receive the connection under extra
            // strings[4].
            intent.putExtra(Array.get(strings, 4).toString(), connection);
            startActivity(intent);
            // Finishing here means the back key in the next screen does not return to this list.
            finish();
        }
    }

    public void checkIfLibExist(View view) {
        // Looks for a file named strings[5] in the app's internal files directory and reports its
        // absolute path or the strings[7] message.
        File file = new File(getFilesDir(), Array.get(strings, 5).toString());
        if (file.exists()) {
            Toast.makeText(this.context, StringHelper.newBuilder(Array.get(strings, 6).toString()).append(file.getAbsolutePath()).toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.context, Array.get(strings, 7).toString(), Toast.LENGTH_LONG).show();
        }
    }

    public void deleteLib(View view) {
        File file = new File(getFilesDir(), Array.get(strings, 5).toString());
        if (file.exists()) {
            // The return value of delete is not checked, so the strings[8] toast is shown whether
            // or not the file was removed.
            file.delete();
            Toast.makeText(this.context, Array.get(strings, 8).toString(), Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(this.context, Array.get(strings, 7).toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // Cancels only tasks whose status is RUNNING, interrupting their threads, then
        // finishAffinity closes this activity and those below it in the same task.
        int i = 0;
        while (true) {
            AsyncTask[] asyncTaskArr = this.tasks;
            if (i >= asyncTaskArr.length) {
                break;
            }
            if (!(asyncTaskArr[i] == null || asyncTaskArr[i].getStatus() != AsyncTask.Status.RUNNING)) {
                this.tasks[i].cancel(true);
            }
            i++;
        }
        finishAffinity();
    }
}
