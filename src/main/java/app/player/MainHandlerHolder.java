package app.player;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler auth listeners are told on. */
public final class MainHandlerHolder {
    public static final MainHandlerHolder instance = new MainHandlerHolder();
    /**
     * Built when the class loads. Anything posted here runs on the main thread, whatever the
     * caller's thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
}
