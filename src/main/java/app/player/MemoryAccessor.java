package app.player;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** Reads and writes fields at raw offsets. */
public abstract class MemoryAccessor {
    /**
     * Null when Unsafe cannot be reached, so users must check before use.
     */
    public static final Unsafe UNSAFE = findUnsafe();
    public final Unsafe unsafe;

    public MemoryAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    /**
     * Reads the private static theUnsafe field by reflection. Any failure yields null rather than
     * breaking class loading.
     */
    private static Unsafe findUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public abstract byte getByte(Object target, long offset);

    public abstract void putByte(Object target, long offset, byte value);

    public abstract boolean getBoolean(Object target, long offset);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract float getFloat(Object target, long offset);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract double getDouble(Object target, long offset);

    public abstract void putDouble(Object target, long offset, double value);
}
