package app.player;

import android.util.Log;

import com.getkeepsafe.relinker.ReLinker;

/**
 * Logs whether the splash screen's native library loaded; the app goes on either way.
 */
public class InitListener implements ReLinker.LoadListener {

    @Override
    public void success() {
        Log.d("InitListener", "native library loaded");
    }

    @Override
    public void failure(Throwable t) {
        // Only a warning is logged; the failure is not rethrown, so startup goes on.
        Log.w("InitListener", "native library not loaded", t);
    }
}
