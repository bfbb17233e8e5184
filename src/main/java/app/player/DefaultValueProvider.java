package app.player;

import java.util.List;

public final class DefaultValueProvider implements Supplier {
    public static final Supplier INSTANCE;

    static {
        INSTANCE = new DefaultValueProvider();
    }

    @Override
    public final Object get() {
        // Reading ENTRIES makes ValueDefaults initialize before the store lookup.
        List entries = ValueDefaults.ENTRIES;
        return ((ValueStore) ServiceLocator2.STORE.get()).getDefault();
    }
}
