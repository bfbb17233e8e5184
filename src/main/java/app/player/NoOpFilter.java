package app.player;

/**
 * A filter with no initialization of its own: doInitialize always reports false.
 */
public final class NoOpFilter extends BaseFilter {
    @Override
    public final boolean doInitialize() {
        return false;
    }

    public NoOpFilter(FilterOwner filterOwner) {
        super(filterOwner);
    }
}
