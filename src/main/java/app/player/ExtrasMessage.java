package app.player;

public final class ExtrasMessage extends ProtoBase<ExtrasMessage, ExtrasMessage.Builder> {
    /**
     * Must stay above the static block: initializers run in text order, so registration would
     * otherwise get null.
     */
    private static final ExtrasMessage DEFAULT_INSTANCE = new ExtrasMessage();

    static {
        ProtoBase.registerDefaultInstance(ExtrasMessage.class, DEFAULT_INSTANCE);
    }

    public static ExtrasMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Any other method code returns null.
        return method == NEW_MUTABLE_INSTANCE ? new ExtrasMessage() : method == NEW_BUILDER ? new ExtrasMessage.Builder() : method == GET_DEFAULT_INSTANCE ? DEFAULT_INSTANCE : null;
    }

    public static final class Builder extends ProtoBase.BaseBuilder<ExtrasMessage, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
