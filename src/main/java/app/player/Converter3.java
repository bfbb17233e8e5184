package app.player;

/**
 * A setting of a RequestContext, read under its key; convert turns a stored value into T, or null
 * where it has another type.
 */
public abstract class Converter3<T> {
    public static final Object INSTANCE = new Object();

    public final RequestContext context;
    public final String key;
    public final T defaultValue;
    public final boolean flag;
    public final Object extra;

    public Converter3(RequestContext context, String key, T defaultValue, boolean flag, Object extra) {
        this.context = context;
        this.key = key;
        this.defaultValue = defaultValue;
        this.flag = flag;
        this.extra = extra;
    }

    /**
     * Returns null for a value of another type. The caller then has defaultValue to fall back on.
     */
    public abstract T convert(Object o);
}
