/*
 * Shows the programme guide for one channel category inside the PlayerActivity host, with a
 * horizontal channel grid beside it. onCreate captures the host and the portal info from the
 * arguments, then onCreateView binds the views and calls loadCategory with the host's selectedId.
 * loadCategory fills the EPGView from ChannelCache.groupsByKey when that cache has entries, and
 * otherwise starts a LoadProgramsTask. Guide events go back to the host through actionListener,
 * while handleKeyEvent moves D-pad focus between the home button, the channel grid and the guide.
 */
package app.player;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;

import com.evrevan.player.rebrands.AppSettings;
import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.evrevan.player.rebrands.connection.PlayerActivity;
import com.evrevan.player.rebrands.epg_views.EPGView;
import com.pablofury.neutro.R;

import java.util.HashMap;
import java.util.List;

public class EpgFragment3 extends BaseFragment implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public PortalInfo portalInfo;
    public String category;
    public ImageView homeButton;
    public LinearLayout controlsLayout;
    public TextView messageView;
    public List<LiveChannelWithEpg> programList;
    public TextView titleView;
    public EPGView epgView;
    public HorizontalGridView channelGrid;
    /**
     * Keeps the last LoadProgramsTask so that a running one can be cancelled when another category
     * loads.
     */
    public AsyncTask<Void, Void, Void> loadTask;
    public PlayerActivity presenter;
    /**
     * The index i is read as a position in programList, which loadCategory sets to the list it
     * gives the guide.
     */
    public final EPGView.EpgActionListener actionListener = new EPGView.EpgActionListener() {
        @Override
        public void onItemChanged(int i, EpgModel epgModel) {
            String str = EpgFragment3.this.category;
            // A null category skips the favourites flag and passes null to selectItem; otherwise
            // the match ignores case, so "favourites" sets the flag and is passed on as
            // "Favourites".
            if (str != null) {
                if (str.equalsIgnoreCase("Favourites")) {
                    AppSettings.getInstance().getPreferences().setSelectedFromFavorites(true);
                    str = "Favourites";
                } else {
                    AppSettings.getInstance().getPreferences().setSelectedFromFavorites(false);
                }
            }
            EpgFragment3.this.presenter.selectItem(EpgFragment3.this.programList.get(i), str);
        }

        @Override
        public void onItemHighlighted(int i, EpgModel epgModel) {
            if (epgModel != null) {
                EpgFragment3.this.messageView.setText("TODO:Fix it");
            }
        }

        @Override
        public void onItemActivated(int i, EpgModel epgModel) {
            // Activating an item switches the host to fragment 1, the same call the home button
            // makes.
            EpgFragment3.this.presenter.showFragment(1);
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.presenter = (PlayerActivity) getActivity();
        CommonMethods.getTimeFormat(this.presenter);
        // Without arguments portalInfo stays null, and loadCategory later hands that null to
        // setPrograms.
        Bundle arguments = this.arguments;
        if (arguments != null) {
            this.portalInfo = (PortalInfo) arguments.getParcelable("portalInfoModel");
            arguments.getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.layout008a, viewGroup, false);
        this.homeButton = (ImageView) inflate.findViewById(R.id.id0146);
        this.titleView = (TextView) inflate.findViewById(R.id.id014b);
        TextView textView = (TextView) inflate.findViewById(R.id.id0151);
        RelativeLayout relativeLayout = inflate.findViewById(R.id.id03b6);
        TextView textView2 = inflate.findViewById(R.id.id0149);
        this.messageView = inflate.findViewById(R.id.id0148);
        TextView textView3 = inflate.findViewById(R.id.id0290);
        this.channelGrid = (HorizontalGridView) inflate.findViewById(R.id.id039a);
        this.epgView = (EPGView) inflate.findViewById(R.id.id0152);
        this.controlsLayout = inflate.findViewById(R.id.id02bb);

        this.homeButton.setOnClickListener(this);

        this.epgView.setOnActionListener(this.actionListener);

        // Must run after the view lookups because loadCategory writes to epgView.
        loadCategory(this.presenter.selectedId);

        if (!CommonMethods.isTelevision(this.presenter)) {
            // The on-screen controls show only on television devices.
            this.controlsLayout.setVisibility(View.GONE);
        }

        PlayerActivity player = this.presenter;
        List<LiveTVModel> list = player.channels;
        // Without a channel list the grid gets no adapter and no selection listener.
        if (list != null) {
            CategoryAdapter2 channelAdapter = new CategoryAdapter2(player, list, player.selectedId, new SelectionCallback(this));
            this.channelGrid.setAdapter(channelAdapter);
            int indexOfSelectedChannel = this.presenter.indexOfSelectedChannel();
            // -1 means the selected channel is not in the list, so the grid keeps its default
            // position.
            if (indexOfSelectedChannel != -1) {
                this.channelGrid.setSelectedPosition(indexOfSelectedChannel);
            }
            this.channelGrid.setOnChildViewHolderSelectedListener(new ChannelSelectedListener2(this, list));
        }

        return inflate;
    }

    public final void loadCategory(String str) {
        // A null key is ignored, which leaves the current category and guide content unchanged.
        if (str != null) {
            this.category = str;
            HashMap<String, List<LiveChannelWithEpg>> hashMap = ChannelCache.groupsByKey;
            // A non-empty cache serves the list at once; a key missing from it yields a null list,
            // which is still passed to the guide.
            if (hashMap != null && hashMap.size() > 0) {
                List<LiveChannelWithEpg> list = ChannelCache.groupsByKey.get(str);
                this.programList = list;
                this.epgView.setPrograms(list, this.presenter.selectedItem, this.portalInfo);
                return;
            }
            AsyncTask<Void, Void, Void> task = this.loadTask;
            // Only a task in the RUNNING state is cancelled, with interruption, before the
            // reference is replaced by the new task.
            if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
                this.loadTask.cancel(true);
            }
            this.loadTask = new LoadProgramsTask(this, str).execute(new Void[0]);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.id0146) {
            this.presenter.showFragment(1);
        }
    }

    /**
     * Codes 19 to 22 are Android's KEYCODE_DPAD_UP, DOWN, LEFT and RIGHT; true means the event was
     * consumed, and false reports it as not handled.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        switch (keyCode) {
            case 19: {
                EPGView epg = this.epgView;
                // Up on the first guide row (selectedIndex 0) makes the home button focusable and
                // moves focus to it.
                if (epg != null && epg.selectedIndex == 0) {
                    this.homeButton.setFocusable(true);
                    this.homeButton.requestFocus();
                    return true;
                }
                // otherwise handled like the down key
            }
            case 20: {
                ImageView button = this.homeButton;
                // Down, or Up from a later row, reaches the guide only while the home button holds
                // focus.
                if (button == null || !button.isFocused() || this.epgView == null) {
                    return false;
                }
                return this.epgView.onKeyDown(keyCode, keyEvent);
            }
            case 21: {
                EPGView epg = this.epgView;
                if (epg != null) {
                    return epg.onKeyDown(keyCode, keyEvent);
                }
                return false;
            }
            case 22: {
                // Right from the home button jumps to the channel grid; homeButton is read without
                // a null check, so onCreateView must have run first.
                if (this.homeButton.isFocused()) {
                    return this.channelGrid.requestFocus();
                }
                EPGView epg = this.epgView;
                if (epg != null) {
                    return epg.onKeyDown(keyCode, keyEvent);
                }
                return false;
            }
            default:
                return false;
        }
    }
}
