/*
 * Shared Callback instance with no state, exposed through INSTANCE.
 */
package app.player;

public final class NoOpCallback implements Callback {
  public static final NoOpCallback INSTANCE = new NoOpCallback();
}
