package app.player;

/**
 * A message with no fields of its own, so new instances carry nothing the default instance lacks.
 */
public final class ChannelSettings extends ProtoBase<ChannelSettings, ChannelSettings.Builder> {
    private static final ChannelSettings DEFAULT_INSTANCE = new ChannelSettings();

    static {
        ProtoBase.registerDefaultInstance(ChannelSettings.class, DEFAULT_INSTANCE);
    }

    public static ChannelSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Unknown method codes give null.
        return method == NEW_MUTABLE_INSTANCE ? new ChannelSettings() : method == NEW_BUILDER ? new ChannelSettings.Builder() : method == GET_DEFAULT_INSTANCE ? DEFAULT_INSTANCE : null;
    }

    public static final class Builder extends ProtoBase.BaseBuilder<ChannelSettings, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
