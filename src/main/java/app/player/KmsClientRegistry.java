/*
 * Looks up a Tink KmsClient by key URI from a shared, thread-safe list of registered clients,
 * returning the first that reports support and failing with a GeneralSecurityException otherwise.
 */
package app.player;

import com.google.crypto.tink.KmsClient;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class KmsClientRegistry {
    public static final CopyOnWriteArrayList<KmsClient> clients = new CopyOnWriteArrayList<>();

    public static KmsClient getClient(String str) {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so clients added meanwhile never
        // cause ConcurrentModificationException; order in the list decides which match wins.
        Iterator it = clients.iterator();
        while (it.hasNext()) {
            KmsClient aead = (KmsClient) it.next();
            if (aead.doesSupport(str)) {
                return aead;
            }
        }
        // sneakyThrow never returns; the throw only satisfies the compiler, while the checked
        // exception escapes getClient undeclared.
        throw sneakyThrow(new GeneralSecurityException("No KMS client does support: ".concat(String.valueOf(str))));
    }

    // Throws a checked exception without declaring it on the caller.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
