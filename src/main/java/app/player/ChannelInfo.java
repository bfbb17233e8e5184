package app.player;

public final class ChannelInfo extends ProtoBase<ChannelInfo, ChannelInfo.Builder> {
    private static final ChannelInfo DEFAULT_INSTANCE = new ChannelInfo();

    static {
        ProtoBase.registerDefaultInstance(ChannelInfo.class, DEFAULT_INSTANCE);
    }

    public static ChannelInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Answers only new message, new builder and default instance; any other method code gets
        // null.
        return method == NEW_MUTABLE_INSTANCE ? new ChannelInfo() : method == NEW_BUILDER ? new ChannelInfo.Builder() : method == GET_DEFAULT_INSTANCE ? DEFAULT_INSTANCE : null;
    }

    public static final class Builder extends ProtoBase.BaseBuilder<ChannelInfo, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
