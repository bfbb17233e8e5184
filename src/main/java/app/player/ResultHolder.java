package app.player;

/** The kind of API an API client is built for. */
public final class ResultHolder {
}
