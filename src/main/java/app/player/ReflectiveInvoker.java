/*
 * Creates instances by calling a Method with the requested class and a fixed int mode, after
 * ReflectiveBase.checkType has checked the class.
 */
package app.player;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveInvoker extends ReflectiveBase {
    public final Method method;
    public final int mode;

    @Override
    public <T> T newInstance(Class<T> cls) throws IllegalAccessException, InvocationTargetException {
        ReflectiveBase.checkType(cls);
        // The null receiver means the method must be static. The cast to T is unchecked, so a
        // wrong return type only fails where the caller uses the result.
        return (T) method.invoke(null, cls, Integer.valueOf(mode));
    }

    public ReflectiveInvoker(Method method, int mode) {
        this.method = method;
        this.mode = mode;
    }
}
