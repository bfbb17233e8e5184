/*
 * Queued AdsController task that asks the controller's dispatcher to generate an event id and
 * deliver it to the callback.
 */
package app.player;

public final class GenerateEventIdTask extends AdsController.ExposureTask {
    public final AdsController controller;
    public final EventIdCallback callback;

    public GenerateEventIdTask(AdsController adsController, EventIdCallback eventIdCallback) {
        // The controller becomes the enclosing instance of the inner ExposureTask.
        adsController.super(true);
        this.controller = adsController;
        this.callback = eventIdCallback;
    }

    @Override
    public final void execute() {
        ActivityListener dispatcher;
        dispatcher = this.controller.dispatcher;
        dispatcher.generateEventId(this.callback);
    }

    @Override
    public final void finish() {
        // The callback gets null here, so callers must accept a null result.
        this.callback.onResult(null);
    }
}
