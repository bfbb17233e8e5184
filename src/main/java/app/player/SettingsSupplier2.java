/*
 * Shared Guava Supplier whose get looks up the ConfigHolder from ServiceLocator.provider on every
 * call and returns its config.
 */
package app.player;

import com.google.common.base.Supplier;

import java.util.List;

public final class SettingsSupplier2 implements Supplier {

    public static final Supplier Settings = new SettingsSupplier2();

    @Override
    public final Object get() {
        List keys = ConfigKeys.KEYS;
        return ((ConfigHolder) ServiceLocator.provider.get()).config();

    }



}
