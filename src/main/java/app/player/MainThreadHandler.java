package app.player;

import android.os.Handler;
import android.os.Looper;

/** A handler on the given looper. */
public class MainThreadHandler extends Handler {
    public MainThreadHandler(Looper looper) {
        // Messages run on the thread of the looper given.
        super(looper);
    }
}
