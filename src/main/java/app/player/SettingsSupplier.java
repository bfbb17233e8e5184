/*
 * Supplies, as a shared singleton, the settings object fetched anew from the registry's current
 * settings source on each get call.
 */
package app.player;

import com.google.common.base.Supplier;

import java.util.List;

public final class SettingsSupplier
        implements Supplier
{

    public static final Supplier INSTANCE = new SettingsSupplier();

    @Override
    public final Object get()
    {
        List list = ConfigKeys.KEYS;
        return ((SettingsSource) SettingsRegistry.INSTANCE.get()).getSettings();
    }

}
