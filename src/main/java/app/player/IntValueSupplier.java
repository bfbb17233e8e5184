/*
 * Guava Supplier singleton returning the value held by FlagSources.current as an int.
 */
package app.player;

import com.google.common.base.Supplier;

import java.util.List;

public final class IntValueSupplier implements Supplier {
    public static final Supplier instance = new IntValueSupplier();

    @Override
    public final Object get() {
        List keys = ConfigKeys.KEYS;
        // The (int) cast keeps only the low 32 bits, so 4294967297L yields 1.
        return (int) ((LongValueHolder) FlagSources.current.get()).longValue();
    }
}
