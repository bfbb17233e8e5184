package app.player;

import java.util.List;

/**
 * The crash-report database and its upload: sessions, their issue lines and their reports.
 */
public interface ReportDao {
    /** Inserts the session and returns its row id. */
    long insert(CrashSession session) throws StoreException;

    /**
     * rowId is the id that insert returned for the session.
     */
    void attachIssues(long rowId, List<LogEntry> issues);

    void save(Report report);

    /** Uploads the saved reports of the session's row for the app. */
    void send(String appId, long rowId) throws UploadException;
}
