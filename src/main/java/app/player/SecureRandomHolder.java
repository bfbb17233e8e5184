/*
 * Gives each thread its own SecureRandom, created on first get and asked for one long before being
 * returned.
 */
package app.player;

import java.security.SecureRandom;

public final class SecureRandomHolder extends java.lang.ThreadLocal {

    @Override
    public final Object initialValue() {
        final SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextLong();
        return secureRandom;
    }
}
