/*
 * Shared Supplier whose get returns the default value of the ValueStore found in
 * ServiceLocator2.STORE; the cast fails if that holder yields another type.
 */
package app.player;

import com.google.common.base.Supplier;

import java.util.List;

public final class DefaultValueProvider implements Supplier {
    public static final Supplier INSTANCE;

    static {
        INSTANCE = new DefaultValueProvider();
    }

    @Override
    public final Object get() {
        // Reading KEYS makes ConfigKeys initialize before the store lookup.
        List entries = ConfigKeys.KEYS;
        return ((ValueStore) ServiceLocator2.STORE.get()).getDefault();
    }
}
