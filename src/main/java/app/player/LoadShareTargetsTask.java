package app.player;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the apps that can play video in the background, then shows the season popup on the main
 * thread.
 */
public class LoadShareTargetsTask extends AsyncTask {
  public final View anchorView;
  public final SeriesFragment host;
  public final int position;
  public final SeasonPopup.Item callback;
  public List<PlayerInfo> targets;

  @Override
  public Object doInBackground(Object[] params) {
    SeriesFragment host = this.host;
    ArrayList<PlayerInfo> players = new ArrayList<>();
    // Lists the apps that can open video files, except in the HAXPlayerFlavor build.
    if (!"HAXPlayerFlavor".equalsIgnoreCase(AppConfig.flavor)) {
      PackageManager packageManager = host.context.getPackageManager();
      Intent intent = new Intent("android.intent.action.VIEW");
      // A bare file uri with a video MIME type makes the query match on type.
      intent.setDataAndType(Uri.parse("file://"), "video/*");
      List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 65600);
      for (int i = 0; i < activities.size(); i++) {
        ResolveInfo info = activities.get(i);
        PlayerInfo player = new PlayerInfo();
        player.playerName = info.loadLabel(packageManager).toString();
        player.packageName = info.activityInfo.packageName;
        players.add(player);
      }
    }
    // In the excluded flavor this list stays empty, but the popup is still shown.
    this.targets = players;
    return null;
  }

  @Override
  public void onPostExecute(Object result) {
    super.onPostExecute(result);
    // targets was set in doInBackground, which finishes before this runs.
    host.showSeasonPopup(anchorView, targets, callback);
  }

  public LoadShareTargetsTask(SeriesFragment fragment, View anchorView, SeasonPopup.Item callback, int position) {
    super();
    this.host = fragment;
    this.anchorView = anchorView;
    this.callback = callback;
    this.position = position;
  }
}
