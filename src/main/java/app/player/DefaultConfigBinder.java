/*
 * Builder for ConfigDefaults that both constructors start from the default instance, and that also
 * acts as a SessionListener.
 */
package app.player;

public final class DefaultConfigBinder extends ProtoBase.BaseBuilder<ConfigDefaults, DefaultConfigBinder> implements SessionListener {
    public DefaultConfigBinder() {
        super(ConfigDefaults.getDefaultInstance());
    }

    public DefaultConfigBinder(ModeSwitchMap token) {
        super(ConfigDefaults.getDefaultInstance());
    }
}
