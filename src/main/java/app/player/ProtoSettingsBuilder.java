package app.player;

/**
 * Builder of ProtoSettings, starting from a new mutable instance.
 */
public final class ProtoSettingsBuilder extends ProtoBase.BaseBuilder<ProtoSettings, ProtoSettingsBuilder> implements SessionListener {
    public ProtoSettingsBuilder(ModeSwitchMap switchMap) {
        super(ProtoSettings.getDefaultInstance());
    }
}
