/*
 * Shows the archived programs of the current live channel as a grid of days and, for a chosen day,
 * a grid of shows. onCreateView starts one request for the channel's EPG data table, and the
 * shared callback turns the JSON into programsByDate, keyed by formatted start day. onSuccess
 * relies on onResponse having filled that map first: it builds the day grid from the map's keys
 * and gives both day listeners the same key list. populateShows is static and takes the fragment
 * as an argument, filling the show grid for one day's list. onProgress, onError and onSuccess each
 * switch between the progress bar and the empty text.
 */
package app.player;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.evrevan.player.rebrands.connection.ConnectionFlowActivity;
import com.pablofury.neutro.R;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArchiveFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Read from the arguments under "portalInfoModel"; while it is null, onCreateView sends no
     * request and the screen stays empty.
     */
    public PortalInfo portalInfo;
    /**
     * Host activity, cast in onCreate, so the fragment must be attached to a
     * ConnectionFlowActivity. Its portal and current live channel supply every part of the request
     * URL and the stream id of each program.
     */
    public ConnectionFlowActivity activity;

    public ImageView backButton;
    public TextView headerText, emptyText;

    public VerticalGridView dateGrid;
    public VerticalGridView showGrid;

    public ProgressBar progressBar;

    /**
     * Starts at -1, below any valid grid position.
     */
    public int selectedIndex = -1;
    public static final int DEFAULT_INDEX = 0;

    public String categoryId;

    /**
     * Null until the first response arrives, then replaced by a new LinkedHashMap on each
     * response, so the days keep the order in which they first appear in the listings.
     */
    public HashMap<String, ArrayList<ProgramItem>> programsByDate;

    /**
     * One-slot array holding the request task started in onCreateView.
     */
    public AsyncTask[] requestTasks = new AsyncTask[1];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken in onCreate so it is set before onCreateView reads activity.portal.
        activity = (ConnectionFlowActivity) getActivity();

        if(getArguments() != null){
            portalInfo = (PortalInfo) getArguments().getParcelable("portalInfoModel");
            // The "vod_type" value is read here but not stored.
            getArguments().getString("vod_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        View view = inflater.inflate(R.layout.layout0088, container, false);

        LinearLayout leftBar = view.findViewById(R.id.id02c0);
        backButton = view.findViewById(R.id.id0210);

        BrowseFrameLayout rootView = view.findViewById(R.id.id0085);
        LinearLayout screenContainer = view.findViewById(R.id.id04f4);
        headerText = view.findViewById(R.id.id0470);
        showGrid = view.findViewById(R.id.id04f7);
        dateGrid = view.findViewById(R.id.id039c);
        progressBar = view.findViewById(R.id.id0376);
        emptyText = view.findViewById(R.id.id0482);
        RelativeLayout layContent = view.findViewById(R.id.id03b4);

        // Only the back button is given this listener, so onClick only needs to match its id.
        backButton.setOnClickListener(this);

        if(portalInfo != null) {
            // The query joins the portal's domain, username and password with the
            // get_simple_data_table action and the stream id of the channel now shown in the
            // activity.
            String apiUrl = activity.portal.domainUrl + "/" + "player_api.php?username=" + activity.portal.username + "&password=" + activity.portal.password + "&action=get_simple_data_table&stream_id=" + activity.mLiveChannelWithEpg.liveTVModel.streamId;
            // The results come back through the callback field, which is set when the fragment is
            // constructed and so exists by now.
            requestTasks[0] = new ApiRequestTask(activity, 11011, apiUrl, null, null, callback).execute();
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if(id == R.id.id0210) {
            // Back closes the whole host activity, not only this fragment.
            activity.finish();
        }
    }

    public ApiRequestTask.ConnectionListener callback = new ApiRequestTask.ConnectionListener() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onError(String error) {

            // On failure only the empty text is shown; the day and show grids keep whatever they
            // held before.
            progressBar.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgress(int progress) {

            progressBar.setVisibility(View.VISIBLE);
            // Focus moves to the progress bar while the request is loading.
            progressBar.requestFocus();
            emptyText.setVisibility(View.GONE);
        }

        @Override
        public void onSuccess() {

            progressBar.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);

            // If onResponse has not set the map, nothing else changes and both the progress bar
            // and the empty text stay hidden. A JSONException leaves the map set but possibly
            // empty, which leads to the else branch below.
            if (programsByDate != null) {

                // Keys come out of the LinkedHashMap in first-seen order, so grid position N is
                // the Nth day found in the listings.
                ArrayList<String> datesNamesList = new ArrayList<>(programsByDate.keySet());

                if (datesNamesList.size() > 0) {

                    dateGrid.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.GONE);

                    // The click and selection listeners get the same list as the adapter, so a
                    // grid position maps back to its key in programsByDate.
                    DateAdapter dateAdapter = new DateAdapter(activity, datesNamesList, new DateClickListener(ArchiveFragment.this, datesNamesList));
                    dateGrid.setAdapter(dateAdapter);
                    dateGrid.setOnChildViewHolderSelectedListener(new DateSelectedListener(ArchiveFragment.this, datesNamesList));
                } else {

                    dateGrid.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                }
            }
        }

        // Collects archived programs and groups them by their start date
        @Override
        public void onResponse(String response) {

            // Mirrors the map's keys so that each day is recorded only once; it is local and
            // dropped after parsing.
            ArrayList<String> datesNamesList = new ArrayList<>();
            programsByDate = new LinkedHashMap<>();

            try {
                JSONObject rootObject = new JSONObject(response);

                // Without "epg_listings" the map stays empty and onSuccess shows the empty text.
                if(rootObject.has("epg_listings")) {

                    JSONArray jsonArray = rootObject.getJSONArray("epg_listings");
                    // A JSONException at any entry ends the loop through the catch below, but the
                    // programs already grouped stay in the map.
                    for(int i = 0; i < jsonArray.length(); i++){

                        JSONObject listingObject = jsonArray.getJSONObject(i);
                        if(listingObject.has("has_archive")) {

                            Object hasArchiveObject = listingObject.get("has_archive");
                            // Only a value the JSON parser stored as Integer counts; a string such
                            // as "1" or a boolean is skipped.
                            if (hasArchiveObject instanceof Integer) {

                                if (listingObject.getInt("has_archive") == 1) {

                                    ProgramItem programItem = new ProgramItem();
                                    // The stream id comes from the activity's current channel, not
                                    // from the listing.
                                    programItem.streamId = activity.mLiveChannelWithEpg.liveTVModel.streamId;

                                    if(listingObject.has("id")) {
                                        programItem.id = listingObject.getString("id");
                                    }

                                    if(listingObject.has("epg_id")) {
                                        programItem.epgId = listingObject.getString("epg_id");
                                    }

                                    if(listingObject.has("title")) {

                                        // Title and description arrive Base64-encoded and are
                                        // decoded as UTF-8. Invalid Base64 throws
                                        // IllegalArgumentException, which the JSONException catch
                                        // below does not handle.
                                        byte[] decodedBytes = Base64.decode(listingObject.getString("title"), Base64.DEFAULT);
                                        String decodedTitle = new String(decodedBytes, StandardCharsets.UTF_8);
                                        programItem.title = decodedTitle;
                                    }

                                    if(listingObject.has("lang")) {
                                        programItem.language = listingObject.getString("lang");
                                    }

                                    if(listingObject.has("description")) {

                                        byte[] decodedBytes = Base64.decode(listingObject.getString("description"), Base64.DEFAULT);
                                        String decodedDescription = new String(decodedBytes, StandardCharsets.UTF_8);
                                        programItem.description = decodedDescription;
                                    }

                                    if(listingObject.has("channel_id")) {
                                        programItem.channelId = listingObject.getString("channel_id");
                                    }

                                    if(listingObject.has("now_playing")) {
                                        // A non-numeric "now_playing" throws JSONException, which
                                        // stops parsing at this entry.
                                        programItem.nowPlaying = listingObject.getInt("now_playing");
                                    }

                                    if(listingObject.has("has_archive")) {
                                        programItem.hasArchive = listingObject.getInt("has_archive");
                                    }

                                    if(listingObject.has("end")) {
                                        programItem.end = listingObject.getString("end");
                                    }

                                    if(listingObject.has("start")) {
                                        programItem.start = listingObject.getString("start");
                                    }

                                    if(listingObject.has("stop_timestamp")) {
                                        programItem.stopTimestamp = listingObject.getString("stop_timestamp");
                                    }

                                    // An entry without "start_timestamp" is built but never added
                                    // to the map, so it never appears.
                                    if(listingObject.has("start_timestamp")) {

                                        programItem.startTimestamp = listingObject.getString("start_timestamp");
                                        // The timestamp is in seconds and is scaled to
                                        // milliseconds, so "90" becomes 90000. A non-numeric value
                                        // throws NumberFormatException, which the JSONException
                                        // catch does not handle.
                                        long timestampMillis = Long.parseLong(programItem.startTimestamp) * 1000L;

                                        // Programs whose start formats to the same string under
                                        // this shared day format fall into the same bucket.
                                        SimpleDateFormat dateFormat = DateFormats.dayFormat;
                                        String formattedDate = null;
                                        if (timestampMillis != -1) {

                                            Date date = new Date(timestampMillis);
                                            formattedDate = dateFormat.format(date);
                                        }

                                        // Add the program to the programsByDate map
                                        if (formattedDate != null) {

                                            // The contains check on the list runs in linear time,
                                            // so each entry costs up to one pass over the days
                                            // found so far.
                                            if (datesNamesList.contains(formattedDate)) {

                                                ArrayList<ProgramItem> programs = programsByDate.get(formattedDate);
                                                if (programs != null) {
                                                    programs.add(programItem);
                                                }
                                            } else {

                                                // The first program of a new day opens both the list
                                                // entry and its map bucket.
                                                datesNamesList.add(formattedDate);

                                                ArrayList<ProgramItem> newProgramList = new ArrayList<>();
                                                newProgramList.add(programItem);
                                                programsByDate.put(formattedDate, newProgramList);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // The exception is only logged, and onSuccess later shows whatever was grouped
                // before it.
                e.printStackTrace();
            }
        }

        @Override
        public okhttp3.RequestBody buildRequestBody() {
            return null;
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    /**
     * A null or empty list hides the show grid and shows the empty text with its message;
     * otherwise it fills the grid with one row per program.
     */
    public static void populateShows(ArchiveFragment fragment, ArrayList<ProgramItem> programsList){

        if(programsList != null && programsList.size() > 0) {

            fragment.showGrid.setVisibility(View.VISIBLE);
            fragment.emptyText.setVisibility(View.GONE);

            ShowAdapter showAdapter = new ShowAdapter(fragment.activity, programsList, new ShowClickListener(fragment, programsList));
            // The selection listener is attached before the adapter, so it is already there when
            // the first item is bound.
            fragment.showGrid.setOnChildViewHolderSelectedListener(new ShowSelectedListener(fragment));

            // On a television the VerticalGridView keeps its own layout with a single column;
            // elsewhere a LinearLayoutManager replaces it.
            if(CommonMethods.isTelevision(fragment.activity)) {
                fragment.showGrid.setNumColumns(1);
            } else {

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.activity);
                fragment.showGrid.setLayoutManager(linearLayoutManager);
            }

            // The adapter is set only after the layout has been chosen.
            fragment.showGrid.setAdapter(showAdapter);
        } else {

            fragment.showGrid.setVisibility(View.GONE);
            fragment.emptyText.setVisibility(View.VISIBLE);

            fragment.emptyText.setText("No Any Shows Found.");
            // Focus goes to the message so that it, rather than the hidden grid, holds focus.
            fragment.emptyText.requestFocus();
        }
    }
}
