package app.player;

import android.app.Activity;

public final class ActivityStopHandler extends AdsController.ExposureTask {
    public final AdsController.Owner owner;
    public final Activity activity;

    public ActivityStopHandler(AdsController.Owner owner, Activity activity) {
        // ExposureTask is an inner class, so it is bound to the owner's controller
        owner.adsController.super(true);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onStop() {
        owner.adsController.activityTracker.onActivityStopped(new InstanceWrapper<>(activity), timestamp);
    }
}
