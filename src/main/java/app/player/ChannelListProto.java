package app.player;

public final class ChannelListProto extends ProtoBase<ChannelListProto, ChannelListProto.Builder> {
    private static final ChannelListProto DEFAULT_INSTANCE = new ChannelListProto();
    private int count;

    static {
        ProtoBase.registerDefaultInstance(ChannelListProto.class, DEFAULT_INSTANCE);
    }

    public static ChannelListProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg1, Object arg2) {
        return method == NEW_MUTABLE_INSTANCE ? new ChannelListProto() : method == NEW_BUILDER ? new ChannelListProto.Builder() : method == GET_DEFAULT_INSTANCE ? DEFAULT_INSTANCE : null;
    }

    public int getCount() {
        return count;
    }

    /**
     * Static setter that changes the message in place, so use it only on a message not yet shared.
     */
    public static void setCount(ChannelListProto message, int value) {
        message.count = value;
    }
    /**
     * Each message gets its own list; the shared default instance's list must stay empty.
     */
    private BaseDao2<ChannelProto> channels = new ProtoList<>();

    public static void addChannels(ChannelListProto message, ChannelProto channel) {
        message.channels.add(channel);
    }

    public java.util.List<ChannelProto> getChannelsList() {
        // Returns the live list, not a copy, so changes to it show in the message.
        return channels;
    }

    public static Builder newBuilder() {
        // Builders start from the shared default instance.
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends ProtoBase.BaseBuilder<ChannelListProto, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
