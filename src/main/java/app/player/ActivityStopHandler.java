package app.player;

import android.app.Activity;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class ActivityStopHandler extends AdsController.ExposureTask {
    public final AdsController.Callback owner;
    public final Activity activity;

    public ActivityStopHandler(AdsController.Callback owner, Activity activity) {
        // ExposureTask is an inner class, so it is bound to the owner's controller
        owner.owner.super(true);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        owner.owner.activityTracker.onActivityStopped(ObjectWrapper.wrap(activity), timestamp);
    }
}
