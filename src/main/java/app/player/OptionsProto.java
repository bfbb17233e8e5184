package app.player;

public final class OptionsProto extends ProtoBase<OptionsProto, OptionsProto.Builder> {
    private static final OptionsProto DEFAULT_INSTANCE = new OptionsProto();
    private OptionsHeader header = OptionsHeader.getDefaultInstance();
    private ByteBlock payload = ByteBlock.EMPTY;
    /**
     * Starts false, and only setInitialized changes it, to true; nothing sets it back.
     */
    private boolean initialized;

    static {
        // Runs after DEFAULT_INSTANCE is set, as static initializers run in order.
        ProtoBase.registerDefaultInstance(OptionsProto.class, DEFAULT_INSTANCE);
    }

    public static OptionsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg1, Object arg2) {
        return method == NEW_MUTABLE_INSTANCE ? new OptionsProto() : method == NEW_BUILDER ? new OptionsProto.Builder() : method == GET_DEFAULT_INSTANCE ? DEFAULT_INSTANCE : null;
    }

    public OptionsHeader getHeader() {
        return header;
    }

    /**
     * Changes the message in place; passing DEFAULT_INSTANCE would change what every reader sees
     * as empty.
     */
    public static void setHeader(OptionsProto message, OptionsHeader value) {
        message.header = value;
    }

    public ByteBlock getPayload() {
        return payload;
    }

    public static void setPayload(OptionsProto message, ByteBlock value) {
        message.payload = value;
    }

    public boolean getInitialized() {
        return initialized;
    }

    public static void setInitialized(OptionsProto message) {
        message.initialized = true;
    }

    public static Builder newBuilder() {
        // New builders start from the default instance.
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends ProtoBase.BaseBuilder<OptionsProto, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
