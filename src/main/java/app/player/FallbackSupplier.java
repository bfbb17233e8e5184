/*
 * Singleton Guava Supplier returning value() from the FallbackFlags that
 * FallbackFlagsProvider.INSTANCE supplies, cast from its get result.
 */
package app.player;

import com.google.common.base.Supplier;

import java.util.List;

public final class FallbackSupplier implements Supplier {
    public static final Supplier INSTANCE = new FallbackSupplier();

    @Override
    public final Object get() {
        List list = ConfigKeys.KEYS;
        return ((FallbackFlags) FallbackFlagsProvider.INSTANCE.get()).value();
    }
}
