/*
 * Declares two independent boolean checks, ready and paused, for implementers to answer.
 */
package app.player;

public interface StatusProvider2 {
  public boolean isReady();
  public boolean isPaused();
}
