package app.player;

/** The media item a timeline's window plays (kept under the name its callers use). */
public final class JZBwL84VKc1XsFyhuhf {
}
