package app.player;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Holder of a measurement flag's values, made once. */
public final class FallbackFlagsProvider {
    /**
     * memoize builds the FlagValues on the first get and returns that one afterwards.
     */
    public static final Supplier<Object> INSTANCE = Suppliers.memoize(() -> new FlagValues(ConfigKeys.FLAG));

    private FallbackFlagsProvider() {
    }
}
