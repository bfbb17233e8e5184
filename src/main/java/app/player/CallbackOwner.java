package app.player;

/** Owner the callbacks are made for. */
public class CallbackOwner {
}
