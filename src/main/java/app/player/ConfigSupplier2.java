/*
 * Supplies the value of the ConfigFlags object currently given by ConfigFlagsSource.provider,
 * through one shared instance.
 */
package app.player;

import com.google.common.base.Supplier;

public final class ConfigSupplier2 implements Supplier {
    public static final Supplier INSTANCE = new ConfigSupplier2();

    @Override
    public final Object get() {
        return ((ConfigFlags) ConfigFlagsSource.provider.get()).value();
    }
}
