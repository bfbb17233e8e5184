/*
 * Shared Supplier that hands out one lazily cached Availability. isAvailable() asks that instance
 * whether availability holds.
 */
package app.player;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class ProviderHolder2 implements Supplier {
    public static ProviderHolder2 INSTANCE = new ProviderHolder2();
    public final Supplier<Availability> provider;

    public ProviderHolder2() {
        Probe probe = new Probe();
        // ofInstance always returns the same probe; memoize caches it after the first get.
        this.provider = Suppliers.memoize(Suppliers.<Availability>ofInstance(probe));
    }

    public static boolean isAvailable() {
        return ((Availability) INSTANCE.get()).isAvailable();
    }

    @Override
    public final Object get() {
        return (Availability) this.provider.get();
    }
}
