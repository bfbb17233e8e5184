package app.player;

/** Gives the field description of the message classes it supports. */
public interface MessageFactory {
    /**
     * Check this before factoryFor; only supported classes have a description.
     */
    boolean isSupported(Class<?> clazz);

    MessageTypeInfo factoryFor(Class<?> clazz);
}
