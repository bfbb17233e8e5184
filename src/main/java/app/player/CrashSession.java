package app.player;

/**
 * A crash-report session kept on the device: its key in the CrashStore and, once inserted, its
 * row id in the report database (0 or less before that).
 */
public class CrashSession {
    public final String key;
    /**
     * Not final: updateRowId in the store sets it once the session has a database row.
     */
    public long rowId;

    public CrashSession(String key, long rowId) {
        this.key = key;
        this.rowId = rowId;
    }
}
