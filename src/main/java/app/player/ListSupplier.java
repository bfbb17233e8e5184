/*
 * Supplies the value of the ValueProvider held by ServiceLocator.INSTANCE, looking it up again on
 * each get call.
 */
package app.player;

import com.google.common.base.Supplier;

import java.util.List;

public final class ListSupplier implements Supplier {

    public static final Supplier INSTANCE = new ListSupplier();

    @Override
    public final Object get() {
        List keys = ConfigKeys.KEYS;
        return ((ValueProvider) ServiceLocator.INSTANCE.get()).get();
    }
}
