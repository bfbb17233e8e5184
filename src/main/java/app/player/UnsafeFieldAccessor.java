package app.player;

/** Copies the reference held at the offset. */
public final class UnsafeFieldAccessor extends FieldAccessor {
    public UnsafeFieldAccessor(AccessorToken token) {
        super(token);
    }

    @Override
    public <L> void copyField(Object target, Object source, long offset) {
        // Copies the reference, not the object, so target and source then share one instance.
        MemoryAccessor.UNSAFE.putObject(target, offset, MemoryAccessor.UNSAFE.getObject(source, offset));
    }

    @Override
    public void clearField(Object target, long offset) {
        MemoryAccessor.UNSAFE.putObject(target, offset, null);
    }
}
