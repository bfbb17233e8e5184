/*
 * Singleton Guava Supplier returning value() from the DefaultFlags that
 * DefaultFlagsProvider.INSTANCE supplies, cast from its get result.
 */
package app.player;

import com.google.common.base.Supplier;

import java.util.List;

public final class DefaultSupplier implements Supplier {
    public static final Supplier INSTANCE = new DefaultSupplier();

    @Override
    public final Object get() {
        List list = ConfigKeys.KEYS;
        return ((DefaultFlags) DefaultFlagsProvider.INSTANCE.get()).value();
    }
}
