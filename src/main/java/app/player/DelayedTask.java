package app.player;

import android.os.Handler;
import android.os.Looper;

/** A job run once after a delay on the main thread, until cancelled. */
public class DelayedTask {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable job;

    public DelayedTask(Runnable job) {
        this.job = job;
    }

    public void schedule(long delayMillis) {
        // Any pending run is dropped first, so the job runs once, after the latest delay only.
        cancel();
        handler.postDelayed(job, delayMillis);
    }

    public void cancel() {
        handler.removeCallbacks(job);
    }
}
