package app.player;

public final class PlaylistProto extends ProtoBase<PlaylistProto, PlaylistProto.Builder> {
    private static final PlaylistProto DEFAULT_INSTANCE = new PlaylistProto();
    private int count;

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already set when it is
        // registered here.
        ProtoBase.registerDefaultInstance(PlaylistProto.class, DEFAULT_INSTANCE);
    }

    public static PlaylistProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Only the mutable instance, the builder and the default instance are answered. Every
        // other request gets null.
        return method == NEW_MUTABLE_INSTANCE ? new PlaylistProto() : method == NEW_BUILDER ? new PlaylistProto.Builder() : method == GET_DEFAULT_INSTANCE ? DEFAULT_INSTANCE : null;
    }

    public int getCount() {
        return count;
    }

    public static void setCount(PlaylistProto message, int value) {
        message.count = value;
    }
    /**
     * Each instance starts with an empty list, the default instance included.
     */
    private BaseDao2<ConfigDefaults> items = new ProtoList<>();

    public static void addItems(PlaylistProto message, ConfigDefaults item) {
        message.items.add(item);
    }

    /**
     * Returns the live list, not a copy.
     */
    public java.util.List<ConfigDefaults> getItemsList() {
        return items;
    }

    public static final class Builder extends ProtoBase.BaseBuilder<PlaylistProto, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
