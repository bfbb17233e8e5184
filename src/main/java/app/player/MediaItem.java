package app.player;

/** The media item a timeline's window plays. */
public final class MediaItem {
}
