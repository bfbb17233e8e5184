package app.player;

import java.security.GeneralSecurityException;

/** Makes a primitive (a cipher, a decrypter...) from a key. */
public abstract class PrimitiveFactory<P, K> {
    /**
     * Kept so the type P is known at run time despite erasure.
     */
    public final Class<P> primitiveClass;

    public PrimitiveFactory(Class<P> primitiveClass) {
        this.primitiveClass = primitiveClass;
    }

    public abstract P getPrimitive(K key) throws GeneralSecurityException;
}
