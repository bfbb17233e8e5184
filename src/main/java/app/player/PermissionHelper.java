package app.player;

import android.app.Activity;
import android.content.pm.PackageManager;

/** Hands the answer to a permission request on: the callback runs when every permission asked for was granted. */
public class PermissionHelper {
    public static PermissionHelper instance;
    public final Activity activity;

    public interface PermissionCallback {
        void onGranted();
    }

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void handleResult(int requestCode, int[] grantResults, PermissionCallback callback) {
        // An empty result, as on a cancelled request, calls nothing.
        if (grantResults == null || grantResults.length == 0) return;
        for (int result : grantResults) {
            // A single denied permission is enough to skip the callback.
            if (result != PackageManager.PERMISSION_GRANTED) return;
        }
        callback.onGranted();
    }
}
