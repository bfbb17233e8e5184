/*
 * Serves bytes through a weak-reference cache, calling the subclass's loadBytes only when nothing
 * is cached yet or the garbage collector has cleared the array.
 */
package app.player;

import java.lang.ref.WeakReference;

public abstract class WeakBytesCache extends ByteData {
    /**
     * Shared reference to null, so the first getBytes always loads.
     */
    public static final WeakReference<byte[]> EMPTY_REF = new WeakReference<>(null);
    public WeakReference<byte[]> cachedRef;

    public WeakBytesCache(byte[] bArr) {
        super(bArr);
        this.cachedRef = EMPTY_REF;
    }

    public abstract byte[] loadBytes();

    @Override
    public final byte[] getBytes() {
        // Locking makes a second thread wait and then find the first thread's cached array instead
        // of loading again.
        synchronized (this) {
            byte[] customParams = this.cachedRef.get();
            if (customParams != null) {
                return customParams;
            }
            byte[] result = loadBytes();
            this.cachedRef = new WeakReference<>(result);
            return result;
        }
    }
}
