package app.player;

public final class FavouriteEntry extends ProtoBase<FavouriteEntry, FavouriteEntry.Builder> {
    /**
     * Must stay above the static block: initializers run in text order, so registration would
     * otherwise get null.
     */
    private static final FavouriteEntry DEFAULT_INSTANCE = new FavouriteEntry();

    static {
        ProtoBase.registerDefaultInstance(FavouriteEntry.class, DEFAULT_INSTANCE);
    }

    public static FavouriteEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Any other method code returns null.
        return method == NEW_MUTABLE_INSTANCE ? new FavouriteEntry() : method == NEW_BUILDER ? new FavouriteEntry.Builder() : method == GET_DEFAULT_INSTANCE ? DEFAULT_INSTANCE : null;
    }

    public static final class Builder extends ProtoBase.BaseBuilder<FavouriteEntry, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
