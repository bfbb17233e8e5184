/*
 * Implements the MemoryAccessor primitive reads and writes for bytes, booleans, floats and doubles
 * by handing each call to sun.misc.Unsafe. Every method takes a target object plus a raw offset
 * and passes both through unchanged.
 */
package app.player;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final byte getByte(Object target, long offset) {
        return this.unsafe.getByte(target, offset);
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        this.unsafe.putByte(target, offset, value);
    }

    @Override
    public final boolean getBoolean(Object target, long offset) {
        return this.unsafe.getBoolean(target, offset);
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        this.unsafe.putBoolean(target, offset, value);
    }

    @Override
    public final float getFloat(Object target, long offset) {
        return this.unsafe.getFloat(target, offset);
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        this.unsafe.putFloat(target, offset, value);
    }

    @Override
    public final double getDouble(Object target, long offset) {
        return this.unsafe.getDouble(target, offset);
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        this.unsafe.putDouble(target, offset, value);
    }
}
