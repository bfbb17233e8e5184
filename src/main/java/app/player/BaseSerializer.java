package app.player;

/** Parses, validates and converts one message class. */
public abstract class BaseSerializer<T> {
    /**
     * The message class this serializer handles, fixed at construction.
     */
    public final Class<T> clazz;

    public BaseSerializer(Class<T> clazz) {
        this.clazz = clazz;
    }

    public abstract T parse(ByteBlock bytes);

    public abstract Object serialize(T message);

    public abstract void validate(T message);
}
