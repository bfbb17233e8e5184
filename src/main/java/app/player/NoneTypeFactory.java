/*
 * MessageFactory that supports no model class: isSupported returns false for every class and
 * factoryFor always throws IllegalStateException.
 */
package app.player;

public final class NoneTypeFactory implements MessageFactory {

    @Override
    public final MessageTypeInfo factoryFor(Class<?> modelClass) {

        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean isSupported(Class<?> modelClass) {

        return false;
    }
}
