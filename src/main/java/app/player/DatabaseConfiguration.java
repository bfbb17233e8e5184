package app.player;

import android.content.Context;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Holds the settings passed in when the database is set up.
 */
public class DatabaseConfiguration {

    public final AppDatabaseImpl.Factory databaseFactory;

    public final boolean enabled;

    public final Context context;

    public final String name;

    public final OpenHelper.Factory callback;

    public final AppDatabaseImpl.MigrationContainer journalMode;

    public final Executor queryExecutor;

    /**
     * Stores the given references as passed. Every field is final, so what each refers to is fixed
     * once the configuration is constructed.
     */
    public DatabaseConfiguration(Context context, String name, OpenHelper.Factory callback, AppDatabaseImpl.MigrationContainer journalMode, List<AppDatabaseImpl.Migration> migrationContainer, boolean allowMainThreadQueries, AppDatabaseImpl.Factory databaseFactory, Executor queryExecutor, boolean enabled, Set<Integer> set) {
        this.callback = callback;
        this.context = context;
        this.name = name;
        this.journalMode = journalMode;
        this.databaseFactory = databaseFactory;
        this.queryExecutor = queryExecutor;
        this.enabled = enabled;
    }
}
