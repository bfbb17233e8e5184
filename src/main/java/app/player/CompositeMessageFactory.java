/*
 * Combines several MessageFactory instances and asks them in array order, delegating to the first
 * one that reports support for a class.
 */
package app.player;

public final class CompositeMessageFactory implements MessageFactory {
    public MessageFactory[] factories;

    public CompositeMessageFactory(MessageFactory... factories) {
        this.factories = factories;
    }

    @Override
    public final boolean isSupported(Class<?> clazz) {
        // An empty factory array makes this return false for every class.
        for (MessageFactory factory : this.factories) {
            if (factory.isSupported(clazz)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageTypeInfo factoryFor(Class<?> clazz) {
        for (MessageFactory factory : this.factories) {
            if (factory.isSupported(clazz)) {
                // Order matters: when more than one factory supports a class, the earliest one in
                // the array wins.
                return factory.factoryFor(clazz);
            }
        }
        // Reached when no factory accepts the class; the exception message names the class.
        String name = clazz.getName();
        throw new UnsupportedOperationException(name.length() != 0 ? "No factory is available for message type: ".concat(name) : new String("No factory is available for message type: "));
    }
}
