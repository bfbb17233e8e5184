/*
 * Shows the host activity's channel streams in a grid and handles two buttons and D-pad keys.
 * onCreate stores the host PlayerActivity and its channel. onCreateView binds the views and, if
 * that channel exists, starts LoadMediaTask. The task fetches the channel's live streams off the
 * main thread into items, then either shows the empty text or calls updateUi, which builds the
 * adapter and restores the selected row. Creating the view and every D-pad call schedule the
 * host's hide timer, and the id0226 button cancels it.
 */
package app.player;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.leanback.widget.BrowseFrameLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.evrevan.player.rebrands.connection.PlayerActivity;
import com.evrevan.player.rebrands.special_views.LiveVerticalGridView;
import com.pablofury.neutro.R;

import java.util.List;

public class ContentBrowseFragment extends BaseFragment implements View.OnClickListener {

    public PlayerActivity hostActivity;
    public LiveVerticalGridView gridView;
    public ChannelAdapter adapter;
    public ProgressBar progressBar;
    public TextView emptyText;
    /**
     * Starts at -1, so the up key cannot leave the grid until this is set to 0.
     */
    public int focusRow = -1;
    public ImageView playButton;
    public ImageView infoButton;
    /**
     * Written by LoadMediaTask on its background thread, then read by onPostExecute and updateUi
     * on the main thread; it stays null if loading never runs.
     */
    public List<LiveChannelWithEpg> items;
    /**
     * Set from hostActivity.channel in onCreate; when it is null, onCreateView skips loading and
     * the grid is never filled.
     */
    public PortalInfo media;

    public ContentBrowseFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast is unchecked, so the fragment must be attached to a PlayerActivity;
        // onCreateView runs after onCreate and relies on hostActivity and media set here.
        hostActivity = (PlayerActivity) getActivity();
        media = hostActivity.channel;

        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout008d, container, false);

        playButton = view.findViewById(R.id.id0226);
        infoButton = view.findViewById(R.id.id0227);
        BrowseFrameLayout browseFrameLayout = view.findViewById(R.id.id0085);
        gridView = view.findViewById(R.id.id0394);
        progressBar = view.findViewById(R.id.id0376);
        emptyText = view.findViewById(R.id.id0483);

        playButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);

        // Without a channel no task runs, so progressBar and emptyText keep the state the layout
        // gives them.
        if (media != null) {
            new LoadMediaTask().execute();
        }

        gridView.requestFocus();
        hostActivity.scheduleHideTimer();
        return view;
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadMediaTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground; it shows loading and hides any
            // earlier empty message.
            progressBar.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(Void... params) {
            ContentRepository loader = ContentRepository.getInstance(hostActivity);
            // Channels are looked up by media.uid, so media must not be null here.
            // onCreateView only starts the task when it is not.
            items = loader.database.getPlaylistDao().getLiveStreams(media.uid);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressBar.setVisibility(View.GONE);
            // A null result or one with 0 streams shows emptyText and skips updateUi, so the grid
            // gets no adapter.
            if (items != null && items.size() > 0) {
                emptyText.setVisibility(View.GONE);
                updateUi();
            } else {
                emptyText.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateUi() {

        final List<LiveChannelWithEpg> mCommand = items;
        // A one-element array starting as null, passed to RowSelectionListener as a slot that code
        // outside this method can fill.
        View[] firstRowView = new View[]{null};
        if (mCommand != null && mCommand.size() > 0) {
            final BrowseClickListener channelSelectListener = new BrowseClickListener(this,mCommand);

            adapter = new ChannelAdapter(hostActivity,
                    mCommand, hostActivity.selectedItem, false, channelSelectListener);

            // Television devices get a one-column grid; other devices get a vertical
            // LinearLayoutManager instead.
            if (CommonMethods.isTelevision(hostActivity))
                gridView.setNumColumns(1);
            else
                gridView.setLayoutManager(new LinearLayoutManager(hostActivity));

            gridView.setLoop(false);
            gridView.setAdapter(adapter);
            // This runs after setAdapter so the position exists in the grid; -1 means the host's
            // selected item is not in this list, and the grid keeps its default position.
            int index = hostActivity.indexOfSelectedItem(mCommand);
            if (index != -1) {
                gridView.setSelectedPosition(index);
            }
            gridView.setOnChildViewHolderSelectedListener(new RowSelectionListener(this, firstRowView));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id0226:{
                hostActivity.cancelHideTimer();
                break;
            }
            case R.id.id0227:{
                // Each click starts a new LoadDetailsTask with this fragment.
                new LoadDetailsTask(ContentBrowseFragment.this).execute();
                break;
            }
        }
    }

    /**
     * Returns true only when focus moves to playButton; false leaves the key to the caller.
     * Example: LEFT while id0263 has focus moves focus to playButton, and UP does the same only
     * when focusRow is also 0.
     */
    public boolean handleDpadNavigation(int keyCode) {
        hostActivity.scheduleHideTimer();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                // Up only leaves the list from its first row, then moves on like left
                if (focusRow != 0 || hostActivity.getCurrentFocus() == null || hostActivity.getCurrentFocus().getId() != R.id.id0263)
                    return false;
            // UP reaches this case by falling through after passing its own check.
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (hostActivity.getCurrentFocus() == null || hostActivity.getCurrentFocus().getId() != R.id.id0263)
                    return false;
                playButton.requestFocus();
                return true;
        }
        return false;
    }
}
