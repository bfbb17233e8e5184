package app.player;

public interface SourceLoader {
    /**
     * Loads the value for a key and target; failures surface as LoadException.
     */
    Object load(String key, RequestTarget target, String value) throws LoadException;
}
