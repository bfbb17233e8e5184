package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import org.robolectric.RuntimeEnvironment;

import com.getkeepsafe.relinker.ReLinker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CrashSdkTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void memoryMonitoredExecutorRefusesUnderPressureAndResumesAtHalfQueue() throws Exception {
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        // 5000 queued tasks keep the single worker's queue full.
        for (int i = 0; i < 5000; i++) {
            queue.add(() -> { });
        }
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, queue);
        MemoryMonitoredExecutor executor = new MemoryMonitoredExecutor(pool, 0, 0, null);
        // A memory warning at 10 percent used is enough to refuse while the queue is that full.
        executor.memoryMonitor.warning = true;
        executor.memoryMonitor.usedPercent = 10;
        // A refused submit returns null instead of throwing, and stops accepting further work.
        assertNull(executor.submit(() -> 1));
        assertFalse(executor.accepting);
        // After the queue drains to half or less (here to 0), the next submit is accepted again
        // and clears the warning.
        queue.clear();
        assertEquals(Integer.valueOf(2), executor.submit(() -> 2).get(5, TimeUnit.SECONDS));
        assertTrue(executor.accepting);
        assertFalse(executor.memoryMonitor.warning);
        pool.shutdownNow();
    }

    @Test
    public void errorReportFallsBackToIssueCategory() {
        // Without a category the report defaults to issue.
        assertEquals("issue", ErrorReport.newBuilder().build().category);
        ErrorReport.Builder builder = ErrorReport.newBuilder();
        builder.category = "crash";
        ErrorReport report = builder.build();
        // build copies the category, so changing the builder afterwards leaves the built report
        // alone; the timestamp defaults to 0.
        builder.category = "other";
        assertEquals("crash", report.category);
        assertEquals(Long.valueOf(0), report.timestamp);
    }

    @Test
    public void preferenceWriteTaskWritesOnlyChangedValues() throws Exception {
        SharedPreferences prefs = context.getSharedPreferences("crash", 0);
        SharedPreferenceStore store = new SharedPreferenceStore(prefs);
        // The value is stored under both the plain name and store.keyFor(name).
        assertEquals(true, new PreferenceWriteTask<>(store, new NamedValue<>("name", "Ann")).call());
        assertEquals("Ann", prefs.getString("name", null));
        assertEquals("Ann", prefs.getString(store.keyFor("name"), null));
        // A value that differs only in case counts as unchanged, so Ann stays.
        new PreferenceWriteTask<>(store, new NamedValue<>("name", "ANN")).call();
        assertEquals("Ann", prefs.getString("name", null));
        // -1 is not written, but false is.
        new PreferenceWriteTask<>(store, new NamedValue<>("count", -1)).call();
        assertFalse(prefs.contains("count"));
        new PreferenceWriteTask<>(store, new NamedValue<>("flag", false)).call();
        assertTrue(prefs.contains("flag"));
        // A Long value is refused, and call returns false.
        assertEquals(Boolean.FALSE, new PreferenceWriteTask<>(store, new NamedValue<>("x", 2L)).call());
    }

    @Test
    public void nativeLibraryLocatorFindsTheLibraryForTheFirstMatchingAbi() throws Exception {
        File apk = File.createTempFile("crash", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // Entries are out of ABI order, so the result must follow the ABI array rather than
            // the zip order.
            for (String name : new String[] {"lib/x86/libfoo.so", "lib/arm64-v8a/libfoo.so", "lib/x86/libbar.so"}) {
                zip.putNextEntry(new ZipEntry(name));
                zip.closeEntry();
            }
        }
        ApplicationInfo info = new ApplicationInfo();
        info.sourceDir = apk.getPath();
        Context apkContext = new ContextWrapper(context) {
            @Override
            public ApplicationInfo getApplicationInfo() {
                return info;
            }
        };
        NativeLibraryLocator locator = new NativeLibraryLocator();
        NativeLibraryLocator.LibraryEntry entry =
                locator.findLibrary(apkContext, new String[] {"mips", "arm64-v8a", "x86"}, "libfoo.so", ReLinker.force());
        assertNotNull(entry);
        assertEquals("lib/arm64-v8a/libfoo.so", entry.zipEntry.getName());
        // The caller owns the open zip file and must close it.
        entry.zipFile.close();
        assertNull(locator.findLibrary(apkContext, new String[] {"mips"}, "libfoo.so", ReLinker.force()));
        // content lists every ABI that holds the library, compared here as a set because order is
        // not fixed.
        assertEquals(new HashSet<>(Arrays.asList("x86", "arm64-v8a")),
                new HashSet<>(Arrays.asList(locator.content(apkContext, "libfoo.so"))));
        apk.delete();
    }

    @Test
    public void crashReportUploaderSavesEachWellFormedReportAndSendsTheSession() {
        List<String> events = new ArrayList<>();
        List<Report> saved = new ArrayList<>();
        ReportDao dao = new ReportDao() {
            @Override
            public long insert(CrashSession session) {
                events.add("insert " + session.key);
                return 42;
            }

            @Override
            public void attachIssues(long rowId, List<LogEntry> issues) {
                events.add("issue " + rowId + " " + issues.get(0).tag);
            }

            @Override
            public void save(Report report) {
                saved.add(report);
            }

            @Override
            public void send(String appId, long rowId) {
                events.add("send " + appId + " " + rowId);
            }
        };
        CrashStoreImpl store = new CrashStoreImpl();
        CrashSession session = new CrashSession("s1", 0);
        // The second string is not JSON and yields no report.
        store.put(session, Arrays.asList("{\"message\":\"boom\",\"date\":5}", "not json"));
        String id = "123e4567-e89b-12d3-a456-426614174000";
        UploadResult<?> off = (UploadResult<?>) new CrashReportUploader(store, dao, "app", new SourceProviderImpl(id),
                new UploadSettings(false)).call();
        assertEquals(0, off.value);
        assertTrue(events.isEmpty());
        UploadResult<?> result = (UploadResult<?>) new CrashReportUploader(store, dao, "app", new SourceProviderImpl(id),
                new UploadSettings(true)).call();
        // value counts the sessions sent, here 1.
        assertEquals(1, result.value);
        assertEquals(42, session.rowId);
        // The row id from insert is stored on the session and used for the issues and then the
        // send, in that order.
        assertEquals(Arrays.asList("insert s1", "issue 42 bf_issue", "send app 42"), events);
        Report report = saved.get(0);
        assertEquals("Crash Report", report.title);
        assertEquals("boom", report.message);
        // The report uuid comes from the source provider's id.
        assertEquals(id, report.uuid.toString());
        // Uploaded sessions are removed from the store.
        assertTrue(store.getAll().isEmpty());
    }
}
