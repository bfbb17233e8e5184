package app.player;

/**
 * Fields start at their defaults. Static setters change a given message in place, so a message
 * already handed out changes for every holder.
 */
public final class ChannelProto extends ProtoBase<ChannelProto, ChannelProto.Builder> {
    private static final ChannelProto DEFAULT_INSTANCE = new ChannelProto();
    private String name = "";
    private ChannelInfo info = ChannelInfo.getDefaultInstance();
    private ChannelSettings settings = ChannelSettings.getDefaultInstance();
    private int flags;

    static {
        ProtoBase.registerDefaultInstance(ChannelProto.class, DEFAULT_INSTANCE);
    }

    public static ChannelProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Answers only the three lifecycle requests; every other method code yields null.
        return method == NEW_MUTABLE_INSTANCE ? new ChannelProto() : method == NEW_BUILDER ? new ChannelProto.Builder() : method == GET_DEFAULT_INSTANCE ? DEFAULT_INSTANCE : null;
    }

    public static void setName(ChannelProto message, String value) {
        message.name = value;
    }

    public static void setInfo(ChannelProto message, ChannelInfo value) {
        message.info = value;
    }

    public static void setSettings(ChannelProto message, ChannelSettings value) {
        message.settings = value;
    }

    public int getFlags() {
        return flags;
    }

    public static void setFlags(ChannelProto message, int value) {
        message.flags = value;
    }

    /**
     * Every builder starts from the shared default instance.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends ProtoBase.BaseBuilder<ChannelProto, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
