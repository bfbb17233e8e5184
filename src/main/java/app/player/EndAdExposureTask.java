/*
 * Deferred ad task that, when executed, ends exposure of the stored ad unit through the
 * controller's adsController, passing the inherited flag.
 */
package app.player;

public final class EndAdExposureTask extends AdsController.ExposureTask {
    public final AdsController adsController;
    public final String endExposure;

    public EndAdExposureTask(AdsController adsController, String endExposure) {
        // Creates the inner ExposureTask superclass bound to this controller instance, passing
        // true.
        adsController.super(true);
        this.adsController = adsController;
        this.endExposure = endExposure;
    }

    @Override
    public final void execute() {
        this.adsController.adsController.endAdUnitExposure(this.endExposure, super.flag);
    }
}
