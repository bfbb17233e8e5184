/*
 * Runs as a queued AdsController task that reports an activity pause to the controller's
 * dispatcher, passing the activity and the timestamp inherited from ExposureTask.
 */
package app.player;

import android.app.Activity;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class ActivityPausedTask extends AdsController.ExposureTask {
    public final AdsController.Callback callback;
    public final Activity activity;

    public ActivityPausedTask(AdsController.Callback callback, Activity activity) {
        // ExposureTask is an inner class of AdsController, so the callback's owner becomes this
        // task's enclosing instance.
        callback.owner.super(true);
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        ActivityListener dispatcher = this.callback.owner.dispatcher;
        Activity activity = this.activity;
        // The activity is wrapped in an ObjectWrapper before it is handed to the dispatcher.
        dispatcher.onActivityPaused(ObjectWrapper.wrap(activity), this.timestamp);
    }
}
