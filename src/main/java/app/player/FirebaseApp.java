package app.player;

import java.util.concurrent.atomic.AtomicBoolean;

/** A named Firebase app with its options; it can be deleted once. */
public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    public final String name;
    public final Options options;
    public final boolean dataCollectionDefaultEnabled;
    /**
     * Deletion is one-way: once set, every checked getter throws IllegalStateException.
     */
    public final AtomicBoolean deleted = new AtomicBoolean();

    public FirebaseApp(String name, Options options, boolean dataCollectionDefaultEnabled) {
        this.name = name;
        this.options = options;
        this.dataCollectionDefaultEnabled = dataCollectionDefaultEnabled;
    }

    /** The ids an app is set up with. */
    public static final class Options {
        public final String applicationId;
        public final String gcmSenderId;

        public Options(String applicationId, String gcmSenderId) {
            this.applicationId = applicationId;
            this.gcmSenderId = gcmSenderId;
        }
    }

    /**
     * Deleting twice is harmless; the flag just stays set.
     */
    public void delete() {
        deleted.set(true);
    }

    public void checkNotDeleted() {
        if (deleted.get()) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /** True for the default app. */
    public boolean isEnabled() {
        checkNotDeleted();
        // Compares the name only; any other name gives false.
        return DEFAULT_APP_NAME.equals(name);
    }

    public boolean isDataCollectionDefaultEnabled() {
        checkNotDeleted();
        return dataCollectionDefaultEnabled;
    }
}
