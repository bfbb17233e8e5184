package app.player;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Executors that task listeners run on: MAIN posts to the main thread. */
public final class CallbackExecutors {
    public static final Executor MAIN = new Executor() {
        // Bound to the main looper, so any calling thread ends up posting to the main thread.
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Always queued, never run inline, even when called from the main thread.
            handler.post(command);
        }
    };

    private CallbackExecutors() {
    }
}
