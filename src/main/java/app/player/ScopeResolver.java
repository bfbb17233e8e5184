/*
 * Resolves a key to one of four scopes, each carrying a fixed int from 0 to 3.
 */
package app.player;

public interface ScopeResolver {
  Scope resolveScope(String key);
  public static enum Scope {
        NONE(0),
        SDK(1),
        GLOBAL(2),
        COMBINED(3);

        public final int value;

        private Scope(int v) {
            value = v;
        }
    }
}
