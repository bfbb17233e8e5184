package app.player;

/**
 * An anchor whose value is given rather than solved (a fixed dimension or margin).
 */
public class ConstantAnchor extends ResolvableAnchor {
    /**
     * Only forwards the owner. The value is given, not solved.
     */
    public ConstantAnchor(ResolutionOwner owner) {
        super(owner);
    }
}
