package app.player;

/**
 * Keeps crash sessions and their report payloads until they are uploaded.
 */
public interface CrashStore {
}
