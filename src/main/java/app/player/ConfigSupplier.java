package app.player;

import com.google.common.base.Supplier;

import java.util.List;

public final class ConfigSupplier implements Supplier {

    public static final Supplier INSTANCE = new ConfigSupplier();

    @Override
    public final Object get() {
        // The key list is read before the config is fetched
        List<String>  keys = ConfigKeys.KEYS;
        // The result is cast to ConfigProvider, so whatever ServiceLocator.INSTANCE holds must
        // implement it.
        return ((ConfigProvider) ServiceLocator.INSTANCE.get()).getConfig();
    }

}
