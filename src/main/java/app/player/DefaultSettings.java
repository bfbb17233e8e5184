package app.player;

/** The ISO chronology in UTC, shared. */
public final class DefaultSettings extends Chronology {
    /**
     * Created when the class loads. All callers share this one instance.
     */
    private static final DefaultSettings INSTANCE = new DefaultSettings();

    public static DefaultSettings getInstance() {
        return INSTANCE;
    }
}
