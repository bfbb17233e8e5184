package app.player;

import com.google.common.base.Supplier;

import java.util.List;

public final class IntSettingSupplier implements Supplier {
    public static final Supplier instance = new IntSettingSupplier();

    @Override
    public final Object get() {
        // Reading the registry makes sure it is initialised first.
        List entries = ConfigKeys.KEYS;
        // Narrowing drops the high bits, so 4294967297 becomes 1.
        int p = (int) ((ConfigHolder) ServiceLocator.provider.get()).getLongValue();
        return p;
    }
}
