/*
 * Computes the wrapped provider's value once using double-checked locking on volatile fields: get
 * reads instance without a lock, and only when it still holds the UNINITIALIZED sentinel does it
 * lock, recheck, call the delegate, check for a conflicting reentrant result and store the value.
 */
package app.player;

import javax.inject.Provider;

// Caches the first value returned by the wrapped provider.
public final class SingletonProvider2 implements Provider {

    /**
     * A private sentinel no delegate can return, so even a null result counts as cached.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider delegate;
    public volatile Object instance = UNINITIALIZED;

    public SingletonProvider2(Provider delegate) {
        this.delegate = delegate;
    }

    /**
     * If delegate.get() called back into this provider on the same thread, the reentrant lock let
     * that inner call store a value; the outer result must be that same object or this throws.
     */
    public static Object reentrantCheck(Object currentInstance, Object newInstance) {
        if (currentInstance != UNINITIALIZED && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                    + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }

    @Override
    public Object get() {
        // Once cached, this single volatile read is the whole path and no lock is taken.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Read again under the lock because another thread may have stored the value while
                // this one waited.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // Passes instance, not result, since a reentrant call may have set it during
                    // delegate.get().
                    reentrantCheck(instance, result);
                    instance = result;
                    // The wrapped provider is no longer needed once the value is cached.
                    delegate = null;
                }
            }
        }
        return result;
    }

}
