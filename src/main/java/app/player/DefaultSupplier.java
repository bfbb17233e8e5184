package app.player;

import java.util.List;

public final class DefaultSupplier implements Supplier {
    public static final Supplier INSTANCE = new DefaultSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.entries;
        return ((DefaultFlags) DefaultFlagsProvider.INSTANCE.get()).value();
    }
}
