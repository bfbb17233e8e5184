package app.player;

public final class ConfigBuilder extends BaseStore<ConfigMessage, ConfigBuilder> implements ConfigMessageOrBuilder {

    public ConfigBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }

    public ConfigBuilder(ConfigMessageSwitchMap switchMap) {
        super(ConfigMessage.getDefaultInstance());
    }
}
