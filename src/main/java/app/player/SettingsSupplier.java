package app.player;

import java.util.List;

public final class SettingsSupplier
        implements Supplier
{

    public static final Supplier INSTANCE = new SettingsSupplier();

    @Override
    public final Object get()
    {
        List list = ConfigKeys.keys;
        // The looked-up key list is never used; the result comes only from the registry's settings
        // source.
        return ((SettingsSource) SettingsRegistry.INSTANCE.get()).getSettings();
    }

}
