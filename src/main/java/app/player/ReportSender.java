package app.player;

import java.util.List;

/**
 * Uploads the saved reports of the given sessions through the ReportDao.
 */
public class ReportSender {
    public final ReportDao reportDao;
    public final CrashStore store;
    public final String appId;
    public final List<CrashSession> sessions;

    public ReportSender(ReportDao reportDao, CrashStore store, String appId, List<CrashSession> sessions) {
        this.reportDao = reportDao;
        this.store = store;
        this.appId = appId;
        this.sessions = sessions;
    }

    public Object call() throws UploadException {
        // Sessions are sent in list order; the first UploadException stops the loop and leaves the
        // later sessions unsent.
        for (CrashSession session : sessions) {
            reportDao.send(appId, session.rowId);
        }
        // Always null; a failure is reported only by the exception.
        return null;
    }
}
