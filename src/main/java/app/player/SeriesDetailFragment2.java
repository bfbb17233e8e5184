/*
 * A fragment that shows a series title and a horizontal grid of its seasons, taken from the host
 * activity's payload, and starts playback of episodes. onCreate must run first, since it stores
 * the host activity and its connection, which every later method uses. showSeasonPopup builds a
 * focusable popup of options around a player list. launchSeriesItem builds the stream URL and
 * opens it in the built-in player or an external app, and handleDpadUp redirects focus for one key
 * code.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.evrevan.player.rebrands.connection.ConnectionHostActivity;
import com.evrevan.player.rebrands.connection.PlayerHostActivity;
import com.pablofury.neutro.R;

import java.util.ArrayList;
import java.util.List;

public class SeriesDetailFragment2 extends BaseFragment implements View.OnClickListener {

  public static final int INITIAL_FOCUS_ROW = 0;

  public ConnectionHostActivity hostActivity;

  public ImageView backButton;
  public TextView titleView;

  public HorizontalGridView episodeGrid;
  public VerticalGridView seasonGrid;

  public TextView descriptionView;

  public View contentView;

  public PortalInfo hostActivityRef;

  public PopupWindow seasonPopup;

  /**
   * Starts at -1; handleDpadUp moves focus to the episode grid only while this is below 1.
   */
  public int focusedRow = -1;

  public SeriesInfo series;

  public SeriesDetailFragment2() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The cast throws unless the host is a ConnectionHostActivity, and its connection is kept for
    // building stream URLs.
    hostActivity = (ConnectionHostActivity) getActivity();
    hostActivityRef = hostActivity.connection;
    if (this.arguments != null) {
      this.arguments.getString("param1");
      this.arguments.getString("param2");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.layout0097, container, false);

    LinearLayout topBar = rootView.findViewById(R.id.id02c0);
    backButton = rootView.findViewById(R.id.id0210);
    BrowseFrameLayout layoutContainer = rootView.findViewById(R.id.id0085);
    LinearLayout infoPanel = rootView.findViewById(R.id.id04f4);
    titleView = rootView.findViewById(R.id.id048f);
    episodeGrid = rootView.findViewById(R.id.id039e);
    seasonGrid = rootView.findViewById(R.id.id0153);
    ProgressBar progressIndicator = rootView.findViewById(R.id.id0376);
    descriptionView = rootView.findViewById(R.id.id0482);

    backButton.setOnClickListener(this);

    // Without a payload the grid stays empty and the title unset; with a payload but no seasons,
    // only the title is shown.
    series = hostActivity.payload;

    if (series != null) {
      if (series.seasons != null) {
        episodeGrid.setAdapter(
            new ItemListAdapter(
                hostActivity,
                series.seasons,
                new EpisodeClickListener(this)
            ));

        episodeGrid.setOnChildViewHolderSelectedListener(
            new CategorySelectionListener(this, series.seasons)
        );
      }

      titleView.setText(series.name);
    }

    return rootView;
  }

  public final void showSeasonPopup(View anchorView, List seasonList, SeriesInfo.Episode currentItem) {
    // Only one popup is kept, so an earlier popup is dismissed before the new one replaces it.
    if (seasonPopup != null) {
      seasonPopup.dismiss();
    }

    LayoutInflater popupInflater = (LayoutInflater)
        hostActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View popupContent = popupInflater.inflate(R.layout.layout00b8, null);

    RecyclerView optionsList = popupContent.findViewById(R.id.recycler_popup);
    optionsList.setLayoutManager(new LinearLayoutManager(hostActivity));

    // The last argument makes the popup focusable, and its width comes from a dimension resource.
    seasonPopup = new PopupWindow(popupContent,
        (int) hostActivity.getResources().getDimension(R.dimen.dimen0a58),
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true);

    // Options are one fixed string, then each player's name, then a second fixed string, so two
    // players give four entries; list items must be PlayerInfo or the cast throws.
    ArrayList<String> options = new ArrayList<>();
    options.add(hostActivity.getString(R.string.str0108));

    if (seasonList != null) {
      for (int i = 0; i < seasonList.size(); i++) {
        options.add(((PlayerInfo) seasonList.get(i)).playerName);
      }
    }

    options.add(hostActivity.getString(R.string.str018c));

    OptionsDialogListener clickHandler =
        new OptionsDialogListener(this, options, currentItem);
    OptionAdapter optionAdapter =
        new OptionAdapter(hostActivity, options, clickHandler);

    optionsList.setAdapter(optionAdapter);

    if (seasonPopup != null && anchorView != null) {
      // Shown below the anchor, shifted right by half its width and up by half its height.
      seasonPopup.showAsDropDown(anchorView, anchorView.getWidth() / 2, -anchorView.getHeight() / 2);
    }
  }

  @Override
  public void onClick(View v) {
    // Only the back button reacts; it finishes the whole host activity.
    if (v.getId() == R.id.id0210) {
      hostActivity.finish();
    }
  }

  /**
   * Does nothing for a null item and shows a toast when no URL can be built. A null package name
   * plays the stream in the built-in PlayerHostActivity, and any other value hands the URL to that
   * external player.
   */
  public static void launchSeriesItem(
      SeriesDetailFragment2 fragment,
      SeriesInfo.Episode clickedItem,
      String playerPackageName
  ) {
    if (clickedItem == null) {
      return;
    }

    String streamUrl = CommonMethods.buildRequestUrl(
        fragment.hostActivityRef,
        "series",
        clickedItem.id,
        clickedItem.containerExtension
    );

    if (streamUrl == null) {
      Toast.makeText(
          fragment.hostActivity,
          fragment.hostActivity.getString(R.string.str01f5),
          Toast.LENGTH_LONG
      ).show();
      return;
    }

    if (playerPackageName == null) {
      PlayerModel playerData = new PlayerModel();
      playerData.mediaName = clickedItem.title;
      playerData.mediaUrl = streamUrl;

      // The media name and URL travel to the activity as the player_model extra.
      Intent playerIntent = new Intent(fragment.hostActivity, PlayerHostActivity.class);
      playerIntent.putExtra("player_model", playerData);

      fragment.startActivity(playerIntent);
    } else {
      CommonMethods.openExternalPlayer(
          fragment.hostActivity,
          playerPackageName,
          streamUrl
      );
    }
  }

  /**
   * Only key code 19 is handled: focus on id0268 moves to the back button, and focus on id01c1
   * with focusedRow below 1 moves to the episode grid; true means the key was consumed.
   */
  public boolean handleDpadUp(int keyCode) {
    if (keyCode == 19) {
      if (hostActivity.getCurrentFocus() != null &&
          hostActivity.getCurrentFocus().getId() == R.id.id0268) {
        backButton.requestFocus();
        return true;
      } else if (hostActivity.getCurrentFocus() != null &&
          hostActivity.getCurrentFocus().getId() == R.id.id01c1 && focusedRow < 1) {
        episodeGrid.requestFocus();
        return true;
      }
    }
    return false;
  }

}
