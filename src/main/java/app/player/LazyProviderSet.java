package app.player;

import java.util.Set;

/** A set of providers, whose values are kept once resolved. */
public class LazyProviderSet {
    public final Set<Object> providers;
    /**
     * volatile, so a set resolved on one thread is seen by the others.
     */
    public volatile Set<Object> resolvedValues;

    public LazyProviderSet(Set<Object> providers) {
        this.providers = providers;
    }
}
