/*
 * Turns crash sessions kept in the store into saved crash reports when uploading is enabled in the
 * settings. call walks every session from the store and hands each session's payload list to
 * uploadReports. It then runs a ReportSender for just that session when at least one report was
 * saved. uploadReports gives the session a database row id if it lacks one, turns each JSON
 * payload into a crash Report attached to that row, and releases the session's store entry once
 * the payload loop ends. Both methods return an UploadResult holding the number of reports saved.
 */
package app.player;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads previously persisted crash reports depending on the current upload configuration.
 */
public class CrashReportUploader implements Callable {

  public final CrashStore store;
  public final ReportDao  reportDao;
  public final SourceProvider pendingSource;
  public final UploadSettings settings;
  public final String appId;

  public CrashReportUploader(
      CrashStore store,
      ReportDao reportDao,
      String appId,
      SourceProvider pendingSource,
      UploadSettings settings) {
    this.store   = store;
    this.reportDao = reportDao;
    this.appId   = appId;
    this.settings = settings;
    this.pendingSource = pendingSource;
  }

  @Override
  public Object call() {
    int sent = 0;

    // With uploading disabled nothing is read from the store and the result is 0.
    if (settings.enabled) {
      final List<CrashSession> failed = ((CrashStoreImpl) store).getAll();
      for (CrashSession info : failed) {
        try {
          final UploadResult<Integer> outcome =
              uploadReports(info, ((CrashStoreImpl) store).find(info).getPayload().reports);
          // A sender runs only for sessions that produced at least one saved report, while the
          // count is summed over all sessions that did not throw UploadException.
          if (outcome.value > 0) {
            ReportSender sender = new ReportSender(reportDao, store, appId, Collections.singletonList(info));
            sender.call();
          }
          sent += outcome.value;
        } catch (UploadException ignored) {
          // Entries that fail are skipped.
        }
      }
    }

    return new UploadResult<>(sent);
  }

  public UploadResult<Integer> uploadReports(CrashSession info, List<String> payloads) {
    int sent = 0;

    // An empty payload list returns 0 without touching the database or the store.
    if (payloads.size() > 0) {
      // A row id of zero or less means the session has no database row yet; the new id is written
      // to both the session and the store so later calls skip this insert, and an insert failure
      // returns 0.
      if (info.rowId <= 0) {
        try {
          info.rowId = reportDao.insert(info);
          ((CrashStoreImpl) store).updateRowId(info.key, info.rowId);
        } catch (StoreException e) {
          return new UploadResult<>(0);
        }
      }

      // The finally releases the session's store entry after the loop, even if a payload throws
      // something other than JSONException.
      try {
        for (String payload : payloads) {
          try {
            // Missing fields fall back to defaults, and a payload that is not valid JSON is logged
            // and not counted, so three payloads with one malformed give 2.
            JSONObject json = new JSONObject(payload);
            String title = json.optString("title", "Crash Report");
            String raw = json.optString("raw", "{}");
            String message = json.optString("message", "");
            long date = json.optLong("date", new Date().getTime());

            UUID issueUuid = CrashUtils.ensureUuid(UUID.fromString(((SourceProviderImpl) pendingSource).getId()));
            LogEntry issueSource = new LogEntry(0, 0, 0L,
                new Date(date), "bf_issue", null, null, issueUuid.toString(), null, null, null);

            reportDao.attachIssues(info.rowId, Collections.singletonList(issueSource));

            Report.ReportBuilder builder = Report.builder()
                .rowId(info.rowId)
                .uuid(issueUuid)
                .appInfo(new AppInfo(appId))
                .kind("crash")
                .title(title)
                .message(message)
                .raw(raw);

            Report report = builder.build();
            reportDao.save(report);
            sent += 1;
          } catch (JSONException e) {
            CrashUtils.logException(e);
          }
        }
      } finally {
        ((CrashStoreImpl) store).release(info.key);
      }
    }

    return new UploadResult<>(sent);
  }
}
