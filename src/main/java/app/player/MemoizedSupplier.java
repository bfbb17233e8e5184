/*
 * Hands out a single ServiceConfig created when mInstance is built; each get returns that same
 * object, because the memoized supplier wraps a fixed instance.
 */
package app.player;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class MemoizedSupplier implements Supplier {
    public static MemoizedSupplier mInstance = new MemoizedSupplier();

    public final Supplier<ServiceConfig> delegate;

    public MemoizedSupplier() {
        ServiceConfig factory = new ServiceConfig();
        Supplier<ServiceConfig> supplier = Suppliers.ofInstance(factory);
        delegate = Suppliers.memoize(supplier);
    }

    @Override
    public final Object get() {
        return delegate.get();
    }
}
