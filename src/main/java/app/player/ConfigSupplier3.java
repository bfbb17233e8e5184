/*
 * Singleton Supplier whose get() takes the Availability held by ProviderHolder2 and returns the
 * result of its resolve().
 */
package app.player;

import com.google.common.base.Supplier;

import java.util.List;

public final class ConfigSupplier3 implements Supplier {
    public static final Supplier INSTANCE = new ConfigSupplier3();

    @Override
    public final Object get() {
        List list = ConfigKeys.KEYS;
        return ((Availability) ProviderHolder2.INSTANCE.get()).resolve();
    }
}
