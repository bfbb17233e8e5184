package app.player;

/**
 * Solves the anchors of one widget; delegated anchors are handed to resolveAnchor.
 */
public abstract class ResolutionOwner {
    public final Widget root;

    protected ResolutionOwner(Widget root) {
        this.root = root;
    }

    /**
     * Subclasses solve the anchor handed over here for root.
     */
    public abstract void resolveAnchor(ResolvableAnchor anchor);

    /** The widget whose anchors are solved. */
    public static class Widget {
        public final String name;

        public Widget(String name) {
            this.name = name;
        }
    }
}
