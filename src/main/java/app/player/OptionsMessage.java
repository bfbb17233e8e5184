package app.player;

public final class OptionsMessage extends ProtoBase<OptionsMessage, OptionsMessage.Builder> {
    private static final OptionsMessage DEFAULT_INSTANCE = new OptionsMessage();
    /**
     * Unset fields read as these defaults, never null.
     */
    private OptionsHeader header = OptionsHeader.getDefaultInstance();
    private ByteBlock payload = ByteBlock.EMPTY;

    static {
        // Runs after DEFAULT_INSTANCE is set, as static initializers run in order.
        ProtoBase.registerDefaultInstance(OptionsMessage.class, DEFAULT_INSTANCE);
    }

    public static OptionsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg1, Object arg2) {
        return method == NEW_MUTABLE_INSTANCE ? new OptionsMessage() : method == NEW_BUILDER ? new OptionsMessage.Builder() : method == GET_DEFAULT_INSTANCE ? DEFAULT_INSTANCE : null;
    }

    /**
     * Changes the message in place; passing DEFAULT_INSTANCE would change the default that every
     * reader sees.
     */
    public static void setPayload(OptionsMessage message, ByteBlock value) {
        message.payload = value;
    }

    public OptionsHeader header() {
        return header;
    }

    public ByteBlock payload() {
        return payload;
    }

    public static OptionsMessage parseFrom(ByteBlock data, ExtensionLookup registry) {
        return ProtoBase.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static final class Builder extends ProtoBase.BaseBuilder<OptionsMessage, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
