package app.player;

/** A message's field description: the default instance, its info string and objects. */
public final class RawMessageInfo {
    public final Object defaultInstance;
    /**
     * info and objects are stored as given; nothing here checks them.
     */
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
