/*
 * Restarts the player activity's hide timer on each selection change, but only while the owning
 * fragment is active.
 */
package app.player;

import android.content.Context;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.connection.PlayerActivity;

public class PlayerScrollListener extends OnChildViewHolderSelectedListener {
  public final LiveFragment2 owner;

  public PlayerScrollListener(LiveFragment2 owner) {
    this.owner = owner;
  }

  @Override
  public void onChildViewHolderSelected(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int n, int n2) {
    LiveFragment2 liveFragment = owner;
    if (liveFragment.active) {
      Context context = liveFragment.context;
      // instanceof is false for null, so a fragment without a PlayerActivity context skips the
      // timer silently.
      if (context instanceof PlayerActivity) {
        ((PlayerActivity) context).scheduleHideTimer();
      }
    }
  }
}
