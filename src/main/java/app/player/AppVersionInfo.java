/*
 * Reads the host app's version code and name from the PackageManager on first request and caches
 * them, and derives a messaging sender id from a FirebaseApp's options. getVersionCode calls
 * loadVersionInfo only while the cached code is still null. If the package lookup fails, a warning
 * is logged and the fields stay null, so the next call tries again. extractSenderId uses the
 * explicit gcmSenderId when present and otherwise falls back to the application id.
 */
package app.player;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class AppVersionInfo {
    public int generation;
    public final Context context;
    public String versionCode;
    public String versionName;
    public int failureCount = 0;

    public AppVersionInfo(Context context) {
        this.context = context;
    }

    /**
     * Synchronized on the same instance as loadVersionInfo, so the null check and the load cannot
     * interleave with another caller.
     */
    public synchronized String getVersionCode() {
        if (versionCode == null) {
            loadVersionInfo();
        }
        return versionCode;
    }

    public final PackageInfo getPackageInfo(String packageName) {
        try {
            return this.context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            String error = String.valueOf(e);
            StringBuilder sb = new StringBuilder(error.length() + 23);
            sb.append("Failed to find package ");
            sb.append(error);
            Log.w("FirebaseInstanceId", sb.toString());
            // Returning null instead of throwing leaves the cached fields untouched for
            // loadVersionInfo.
            return null;
        }
    }

    public final synchronized void loadVersionInfo() {
        PackageInfo packageInfo = getPackageInfo(this.context.getPackageName());
        if (packageInfo != null) {
            this.versionCode = Integer.toString(packageInfo.versionCode);
            this.versionName = packageInfo.versionName;
        }
    }

    public static String extractSenderId(FirebaseApp firebaseApp) {
        firebaseApp.checkNotDeleted();
        String gcmSenderId = firebaseApp.options.gcmSenderId;
        if (gcmSenderId != null) {
            return gcmSenderId;
        }
        firebaseApp.checkNotDeleted();
        String applicationId = firebaseApp.options.applicationId;
        // An application id without the "1:" prefix is returned whole as the sender id.
        if (!applicationId.startsWith("1:")) {
            return applicationId;
        }
        // application ids of the form "1:<number>:..." carry the sender id in the second part
        String[] parts = applicationId.split(":");
        // For example "1:12345:android:abc" gives "12345", while "1:" splits to just ["1"] because
        // trailing empty parts are dropped, so it yields null.
        if (parts.length < 2) {
            return null;
        }
        String senderId = parts[1];
        return senderId.isEmpty() ? null : senderId;
    }
}
