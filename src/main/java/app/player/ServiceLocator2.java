package app.player;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Holder of a measurement flag's values, made once. */
public final class ServiceLocator2 {
    /**
     * Built on the first get(), then the same value is returned.
     */
    public static final Supplier<Object> STORE = Suppliers.memoize(() -> new FlagValues(ConfigKeys.FETCH));

    private ServiceLocator2() {
    }
}
