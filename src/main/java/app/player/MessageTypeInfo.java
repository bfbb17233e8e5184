package app.player;

/** Field description of one message class. */
public interface MessageTypeInfo {
    /**
     * The shared empty instance of the described class.
     */
    Object getDefaultInstance();
}
