package app.player;

import androidx.room.migration.Migration;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Holds the settings passed in when the database is set up.
 */
public class DatabaseConfiguration extends androidx.room.DatabaseConfiguration {

    public final RoomDatabase.JournalMode databaseFactory;

    public final boolean enabled;

    public final Context context;

    public final String name;

    public final SupportSQLiteOpenHelper.Factory callback;

    public final RoomDatabase.MigrationContainer journalMode;

    public final Executor queryExecutor;

    /**
     * Stores the given references as passed (the container, callbacks and requireMigration in the
     * Room configuration it extends). Every field is final, so what each refers to is fixed
     * once the configuration is constructed.
     */
    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Factory callback, RoomDatabase.MigrationContainer journalMode, List<RoomDatabase.Callback> migrationContainer, boolean allowMainThreadQueries, RoomDatabase.JournalMode databaseFactory, Executor queryExecutor, boolean enabled, Set<Integer> set) {
        super(context, name, callback, journalMode, migrationContainer, allowMainThreadQueries, databaseFactory, queryExecutor, enabled, set);
        this.callback = callback;
        this.context = context;
        this.name = name;
        this.journalMode = journalMode;
        this.databaseFactory = databaseFactory;
        this.queryExecutor = queryExecutor;
        this.enabled = enabled;
    }
}
