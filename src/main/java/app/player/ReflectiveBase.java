package app.player;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

/** Makes instances of a class without calling its constructors. */
public abstract class ReflectiveBase {
    /**
     * Implementations skip constructors, so fields keep their default values.
     */
    public abstract <T> T newInstance(Class<T> cls) throws IllegalAccessException, InvocationTargetException;

    /** Interfaces and abstract classes cannot be instantiated. */
    public static void checkType(Class<?> cls) {
        int modifiers = cls.getModifiers();
        // Interfaces are checked first because they are abstract too, and would otherwise get the
        // abstract-class message.
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + cls.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + cls.getName());
        }
    }
}
