package app.player;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Wraps a Method that is called as a static factory to create instances.
 */
public class ReflectiveMethod extends ReflectiveBase {
    public final Method method;

    public ReflectiveMethod(Method method) {
        this.method = method;
    }

    @Override
    public <T> T newInstance(Class<T> expectedType) throws IllegalAccessException, InvocationTargetException {
        // The access check runs before invoke; passing null as the target means the method is
        // expected to be static.
        ReflectiveBase.checkType(expectedType);
        // Static factory: first argument is the class to create, second the constructor class to run
        return (T) this.method.invoke(null, expectedType, Object.class);
    }
}
