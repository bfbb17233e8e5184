/*
 * A shared StringResolver that ignores both arguments and resolves every pair to null.
 */
package app.player;

public final class NullStringResolver implements StringResolver {
    public static final StringResolver instance = new NullStringResolver();

    @Override
    public final String resolve(final String s, final String s2) {
        return null;
    }
}
