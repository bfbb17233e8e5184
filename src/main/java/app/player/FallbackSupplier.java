package app.player;

import java.util.List;

public final class FallbackSupplier implements Supplier {
    public static final Supplier INSTANCE = new FallbackSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.entries;
        return ((FallbackFlags) FallbackFlagsProvider.INSTANCE.get()).value();
    }
}
