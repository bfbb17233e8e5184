package app.player;

/** Finds the thumbnail of a content Uri for ContentImageParser. */
public interface TypeParser {
}
