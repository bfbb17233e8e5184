package app.player;

/**
 * A SourceProvider with a fixed id (a UUID string).
 */
public class SourceProviderImpl implements SourceProvider {
    private final String id;

    public SourceProviderImpl(String id) {
        this.id = id;
    }

    /**
     * Always the id given at construction; nothing changes it.
     */
    public String getId() {
        return id;
    }
}
