package app.player;

/**
 * Its builder type is DefaultConfigBinder, not a nested Builder.
 */
public final class ConfigDefaults extends ProtoBase<ConfigDefaults, DefaultConfigBinder> {
    private static final ConfigDefaults DEFAULT_INSTANCE = new ConfigDefaults();
    private StringProto key = StringProto.getDefaultInstance();
    private ChannelInfo info = ChannelInfo.getDefaultInstance();
    private ChannelSettings settings = ChannelSettings.getDefaultInstance();
    private int flags;

    static {
        ProtoBase.registerDefaultInstance(ConfigDefaults.class, DEFAULT_INSTANCE);
    }

    public static ConfigDefaults getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg1, Object arg2) {
        return method == NEW_MUTABLE_INSTANCE ? new ConfigDefaults() : method == NEW_BUILDER ? new DefaultConfigBinder() : method == GET_DEFAULT_INSTANCE ? DEFAULT_INSTANCE : null;
    }

    public StringProto getKey() {
        return key;
    }

    public ChannelInfo getInfo() {
        return info;
    }

    public ChannelSettings getSettings() {
        return settings;
    }

    public int getFlags() {
        return flags;
    }

    /**
     * Changes the given message in place; key, info and settings have only getters here.
     */
    public static void setFlags(ConfigDefaults message, int value) {
        message.flags = value;
    }
}
