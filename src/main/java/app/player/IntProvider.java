/*
 * Supplies the value of the ConfigHolder returned by ServiceLocator.instance, cast to int and
 * boxed as an Integer.
 */
package app.player;

import com.google.common.base.Supplier;

import java.util.List;

public final class IntProvider implements Supplier {
    public static final Supplier INSTANCE = new IntProvider();

    @Override
    public final Object get() {
        List flags = ConfigKeys.KEYS;
        return (int) ((ConfigHolder) ServiceLocator.instance.get()).getValue();
    }
}
