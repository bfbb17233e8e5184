package app.player;

/** State the filters of one container share. */
public class SharedState {
}
