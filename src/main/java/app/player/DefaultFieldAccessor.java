package app.player;

import java.util.List;

/** Treats the field at the offset as a list: copying appends the source's elements. */
public final class DefaultFieldAccessor extends FieldAccessor {
    public DefaultFieldAccessor(AccessorToken token) {
        super(token);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <L> void copyField(Object target, Object source, long offset) {
        // Both objects are read at the same raw offset, so source and target must be of the same
        // class.
        List<L> from = (List<L>) MemoryAccessor.UNSAFE.getObject(source, offset);
        List<L> to = (List<L>) MemoryAccessor.UNSAFE.getObject(target, offset);
        ProtoList<L> merged = new ProtoList<>(to);
        merged.addAll(from);
        // The field is replaced by the merged list, which holds the target's elements first and
        // then the source's.
        MemoryAccessor.UNSAFE.putObject(target, offset, merged);
    }

    @Override
    public void clearField(Object target, long offset) {
        // Clearing stores a new empty list, never null.
        MemoryAccessor.UNSAFE.putObject(target, offset, new ProtoList<>());
    }
}
