/*
 * Cancels a scheduled future, without interrupting it if it is already running, when handle is
 * called for an AuthTask.
 */
package app.player;

import java.util.concurrent.ScheduledFuture;

public final class FutureCanceler implements TaskListener {
  public final ScheduledFuture future;

  public FutureCanceler(ScheduledFuture future) {
    this.future = future;
  }

  @Override
  public void handle(AuthTask task) {
    future.cancel(false);
  }
}
