/*
 * Abstract operations to copy or clear an object field addressed by a raw offset, exposed as two
 * shared subclass instances.
 */
package app.player;

public abstract class FieldAccessor {
    public static final FieldAccessor UNSAFE_ACCESSOR = new UnsafeFieldAccessor(null);
    public static final FieldAccessor DEFAULT_ACCESSOR = new DefaultFieldAccessor(null);

    public FieldAccessor(AccessorToken token) {
    }

    public abstract <L> void copyField(Object target, Object source, long offset);

    public abstract void clearField(Object target, long offset);
}
