/*
 * Shows the category list for one content type of a portal source as a single-column grid.
 * onCreate takes the source from whichever known host activity the fragment is attached to, and
 * the content type from its arguments. onCreateView then inflates the views and, if a source was
 * found, starts a background task. That task queries the content repository for the matching
 * categories off the main thread. Back on the main thread, it replaces the progress bar with
 * either the filled grid or the empty-state text.
 */
package app.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evrevan.player.rebrands.connection.ContentDetailActivity;
import com.evrevan.player.rebrands.connection.SettingsMenuActivity;
import com.evrevan.player.rebrands.connection.SettingsPlayer;
import com.pablofury.neutro.R;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseFragment {

    public static final int DEFAULT_VALUE = 0;

    public Activity activity;
    public String contentType;
    public PortalInfo source;
    public VerticalGridView gridView;
    public ProgressBar progressBar;
    public TextView emptyText;
    public EntryListAdapter adapter;

    /** A panel for one content type ("live", "movie" or "series"), read back from "req_tag" in onCreate. */
    public static LiveFragment newInstance(String contentType) {
        LiveFragment fragment = new LiveFragment();
        Bundle args = new Bundle();
        args.putString("req_tag", contentType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each host type exposes the source under its own field. If the host is none of these
        // three, source stays null and onCreateView starts no load.
        if (getActivity() instanceof SettingsMenuActivity) {
            activity = (SettingsMenuActivity) getActivity();
            source = ((SettingsMenuActivity) activity).mediaSource;
        } else if (getActivity() instanceof SettingsPlayer) {
            activity = (SettingsPlayer) getActivity();
            source = ((SettingsPlayer) activity).mediaItem;
        } else if (getActivity() instanceof ContentDetailActivity) {
            activity = (ContentDetailActivity) getActivity();
            source = ((ContentDetailActivity) activity).mediaItem;
        }
        Bundle args = this.arguments;
        if (args != null) {
            // Reads back the value stored by newInstance; onCreate runs before onCreateView, so
            // the task started there sees it.
            contentType = args.getString("req_tag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout00a5, container, false);
        gridView = view.findViewById(R.id.id0393);
        progressBar = view.findViewById(R.id.id0376);
        emptyText = view.findViewById(R.id.id0482);

        // The view references are assigned before this point because the task's callbacks touch
        // progressBar, gridView and emptyText.
        if (source != null) {
            new LoadItemsTask().execute();
        }
        return view;
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadItemsTask extends AsyncTask<Void, List<BaseModel>, Void> {

        /**
         * Filled on the worker thread in doInBackground and read on the main thread in
         * onPostExecute, which runs after it.
         */
        public List<BaseModel> items;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(final Void... params) {
            items = new ArrayList<>();
            // Any other content type returns without adding anything, leaving items empty so
            // onPostExecute shows the empty-state text.
            switch (contentType) {
                case "movie":
                    items.addAll(ContentRepository.getInstance(activity).getVodCategories(source.uid, false, false));
                    break;
                case "series":
                    items.addAll(ContentRepository.getInstance(activity).getSeriesCategories(source.uid, false, false));
                    break;
                case "live":
                    items.addAll(ContentRepository.getInstance(activity).getLiveCategories(source.uid, false, false));
                    break;
                default:
                    return null;
            }

            return null;
        }

        @Override
        public void onPostExecute(final Void result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);

            if (items != null && items.size() > 0) {
                gridView.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.GONE);

                // The adapter and its click listener receive the same list instance, and the
                // listener also gets this fragment.
                adapter = new EntryListAdapter(activity, items, true,
                        new HostEntryListener(LiveFragment.this, items));

                // A span count of 1 lays the categories out in a single column.
                gridView.setLayoutManager(new GridLayoutManager(activity, 1));
                gridView.setAdapter(adapter);
            } else {
                gridView.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
            }
        }
    }
}
