package app.player;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;

import javax.crypto.Cipher;

/** Where the crypto code gets its JCE engines from. */
public final class SecurityEngines {
    /**
     * Each create call returns a new Cipher for the transformation, or throws when none supports
     * it.
     */
    public static final Engine CIPHER = Cipher::getInstance;
    public static final KeyFactories keyFactories = new KeyFactories();

    public interface Engine {
        Object create(String algorithm) throws GeneralSecurityException;
    }

    public static final class KeyFactories {
        public KeyFactory getInstance(String algorithm) throws GeneralSecurityException {
            return KeyFactory.getInstance(algorithm);
        }
    }
}
