package app.player;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Holder of a measurement flag's values, made once. */
public final class ServiceLocator {
    public static final Supplier<Object> INSTANCE = Suppliers.memoize(() -> new FlagValues(ConfigKeys.INT_VALUE));
    /**
     * Aliases of INSTANCE: all three share one memoized value.
     */
    public static final Supplier<Object> instance = INSTANCE;
    public static final Supplier<Object> provider = INSTANCE;

    private ServiceLocator() {
    }
}
