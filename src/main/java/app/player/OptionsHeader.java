package app.player;

public final class OptionsHeader extends ProtoBase<OptionsHeader, OptionsHeader.Builder> {
    private static final OptionsHeader DEFAULT_INSTANCE = new OptionsHeader();

    static {
        // Static initializers run in order, so DEFAULT_INSTANCE already exists when it is
        // registered.
        ProtoBase.registerDefaultInstance(OptionsHeader.class, DEFAULT_INSTANCE);
    }

    public static OptionsHeader getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Any other method code gives null.
        return method == NEW_MUTABLE_INSTANCE ? new OptionsHeader() : method == NEW_BUILDER ? new OptionsHeader.Builder() : method == GET_DEFAULT_INSTANCE ? DEFAULT_INSTANCE : null;
    }

    public static final class Builder extends ProtoBase.BaseBuilder<OptionsHeader, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
