package app.player;

/**
 * Takes the outcome of a font fetch.
 */
public interface ResultTarget {
    /**
     * Gets the fetch's FontResult; nothing else about the fetch is passed.
     */
    void onResult(FontLoader.FontResult result);
}
