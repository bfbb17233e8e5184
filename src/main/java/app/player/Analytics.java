package app.player;

/** The measurement SDK's public face, bound to its controller. */
public class Analytics {
    /**
     * The controller this instance reports to, fixed at construction.
     */
    public final AdsController controller;

    public Analytics(AdsController controller) {
        this.controller = controller;
    }
}
