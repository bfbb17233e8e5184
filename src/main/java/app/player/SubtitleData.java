package app.player;

/** Decoded subtitle content. */
public interface SubtitleData {
}
