package app.player;

import java.util.HashMap;
import java.util.Map;

/** Knows one key type and the primitive factories for it, one per primitive class. */
public abstract class KeyTypeManager<K> {
    public final Class<K> keyClass;
    public final Map<Class<?>, PrimitiveFactory<?, K>> factories = new HashMap<>();

    /**
     * The factories array is only read, so the varargs use is safe.
     */
    @SafeVarargs
    public KeyTypeManager(Class<K> keyClass, PrimitiveFactory<?, K>... factories) {
        this.keyClass = keyClass;
        for (PrimitiveFactory<?, K> factory : factories) {
            // put returns the earlier factory, so a second factory for the same primitive class
            // throws.
            if (this.factories.put(factory.primitiveClass, factory) != null) {
                throw new IllegalArgumentException("KeyTypeManager constructed with duplicate factories for primitive " + factory.primitiveClass.getCanonicalName());
            }
        }
    }
}
