package app.player;

public final class ConfigMessage extends ProtoBase<ConfigMessage, ConfigBuilder> {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();

    static {
        // Registered once, when the class loads, so the default exists before any lookup by class.
        ProtoBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Only the new-instance, new-builder and default-instance requests are answered. Every
        // other method code gets null.
        return method == NEW_MUTABLE_INSTANCE ? new ConfigMessage() : method == NEW_BUILDER ? new ConfigBuilder() : method == GET_DEFAULT_INSTANCE ? DEFAULT_INSTANCE : null;
    }
}
