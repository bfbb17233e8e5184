package app.player;

import com.google.common.base.Supplier;

import java.util.List;

/**
 * One shared instance; each get() reads the current value again.
 */
public final class SettingSupplier implements Supplier {
    public static final Supplier instance = new SettingSupplier();
    @Override
    public final Object get() {
        // Reading the registry makes sure it is initialised first.
        List entries = ConfigKeys.KEYS;
        return ((ConfigStore) ConfigLocator.provider.get()).getValue();
    }
}
