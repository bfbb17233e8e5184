package app.player;

/**
 * A filter that never reports itself as locked, so nothing it guards is ever blocked.
 */
public final class NoOpFilter extends BaseFilter {
    @Override
    public final boolean isLocked() {
        return false;
    }

    public NoOpFilter(FilterOwner filterOwner) {
        super(filterOwner);
    }
}
