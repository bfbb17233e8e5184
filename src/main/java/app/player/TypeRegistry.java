/*
 * Registry base whose subclasses must report the set of classes they support.
 */
package app.player;

import java.util.Set;

public abstract class TypeRegistry extends RegistryBase {
    public abstract Set<Class<?>> getSupportedTypes();
}
