// Stand-in for the measurement (analytics and ad exposure) SDK host: the service is not rebuilt.
// The service-side listeners stay null until one is connected; a task that finds none finishes.
package app.player;

import android.content.Context;
import android.os.Bundle;

public class AdsController {
    private static volatile AdsController shared;

    public final Analytics analytics = new Analytics(this);
    public volatile ActivityListener dispatcher;
    public volatile ActivityListener activityTracker;
    public volatile ActivityListener adsController;

    /** The process-wide controller, made on the first call. */
    public static AdsController initialize(Context context, String origin, String key, String value, Bundle params) {
        // Double-checked locking depends on shared being volatile. Only the first call creates the
        // controller, and the arguments are ignored.
        if (shared == null) {
            synchronized (AdsController.class) {
                if (shared == null) {
                    shared = new AdsController();
                }
            }
        }
        return shared;
    }

    /** The app's activity lifecycle callbacks, bound to their controller. */
    public static class Callback {
        public final AdsController owner;

        public Callback(AdsController owner) {
            this.owner = owner;
        }
    }

    /** One call to the service, stamped when made; finish() runs when the call fails. */
    public abstract class ExposureTask implements Runnable {
        public final long timestamp;
        public final boolean flag;

        public ExposureTask(boolean flag) {
            // Stamped when the task is created, not when it runs.
            this.timestamp = System.currentTimeMillis();
            this.flag = flag;
        }

        public abstract void execute();

        public void finish() {
        }

        /**
         * Only a RuntimeException leads to finish(); an Error still propagates. By default,
         * finish() does nothing.
         */
        @Override
        public void run() {
            try {
                execute();
            } catch (RuntimeException e) {
                finish();
            }
        }
    }
}
