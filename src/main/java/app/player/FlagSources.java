package app.player;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Holder of a measurement flag's values, made once. */
public final class FlagSources {
    /**
     * Memoized: the FlagValues is built on the first get and then reused.
     */
    public static final Supplier<Object> current = Suppliers.memoize(() -> new FlagValues(ConfigKeys.LONG_VALUE));

    private FlagSources() {
    }
}
