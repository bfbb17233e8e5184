/*
 * Stand-in for the remote-logging SDK (Bugfender) that BaseActivity sets up inline. The logging service itself is
 * not rebuilt: these classes keep what they are given and send nothing anywhere.
 */
package app.player;

import android.content.Context;
import android.util.Log;

import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BugfenderSdk {
    public static LoggerClient logger;
    public static LoggerCore core;
    public static boolean initFlag = true;

    private BugfenderSdk() {
    }

    public static boolean canInitialize(Context context) {
        return context != null;
    }

    public static boolean isInitialized() {
        return core != null && logger != null;
    }
}

final class SdkLog {
    static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}

final class LogStore {
}

final class LogStoreAdapter {
    final LogStore store;

    LogStoreAdapter(LogStore store) {
        this.store = store;
    }
}

final class SessionStore {
}

final class SessionStoreAdapter {
    final SessionStore store;

    SessionStoreAdapter(SessionStore store) {
        this.store = store;
    }
}

final class IssueStore {
}

final class IssueStoreAdapter {
    final IssueStore store;

    IssueStoreAdapter(IssueStore store) {
        this.store = store;
    }
}

final class LocalStorage {
    final Context context;

    LocalStorage(Context context, SessionStore sessions, SessionStoreAdapter sessionAdapter, LogStore logs,
                 LogStoreAdapter logAdapter, IssueStore issues, IssueStoreAdapter issueAdapter) {
        this.context = context;
    }
}

final class ApiClient {
    final URL baseUrl;
    final String version;
    final String appKey;

    ApiClient(URL baseUrl, String version, String appKey) {
        this.baseUrl = baseUrl;
        this.version = version;
        this.appKey = appKey;
    }
}

final class ApiUploader {
    final ApiClient client;

    ApiUploader(ApiClient client) {
        this.client = client;
    }
}

final class ContextInfo {
    final Context context;

    ContextInfo(Context context) {
        this.context = context;
    }
}

final class ContextHelper {
    final Context context;

    ContextHelper(Context context) {
        this.context = context;
    }
}

final class ConnectivityInfo {
    final Context context;

    ConnectivityInfo(Context context) {
        this.context = context;
    }
}

final class DashboardConfig {
    final String appKey;
    final String url;

    DashboardConfig(String appKey, String url) {
        this.appKey = appKey;
        this.url = url;
    }
}

final class LoggerCore {
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    long sizeLimit;

    LoggerCore(String appKey, LocalStorage storage, ApiUploader uploader, ConnectivityInfo connectivity,
               ContextInfo contextInfo, PreferenceStore preferences, DashboardConfig dashboard, Object extra) {
    }
}

final class LoggerClient {
    final String packageName;
    final LoggerCore core;
    final ExecutorService executor;

    LoggerClient(String packageName, LoggerCore core, ExecutorService executor) {
        this.packageName = packageName;
        this.core = core;
        this.executor = executor;
    }
}

final class StartupTask implements Runnable {
    final LoggerCore core;

    StartupTask(LoggerCore core) {
        this.core = core;
    }

    @Override
    public void run() {
    }
}
