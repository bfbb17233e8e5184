package app.player;

/** Settings of a push client. */
public abstract class PushSettings {
}
