/*
 * Builder for ConfigMessage; both constructors start from its shared default instance.
 */
package app.player;

public final class ConfigBuilder extends ProtoBase.BaseBuilder<ConfigMessage, ConfigBuilder> implements ConfigMessageOrBuilder {

    public ConfigBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }

    public ConfigBuilder(ModeSwitchMap switchMap) {
        super(ConfigMessage.getDefaultInstance());
    }
}
