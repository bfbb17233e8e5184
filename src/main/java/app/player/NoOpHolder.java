/*
 * Abstract holder with one shared empty instance and an empty Marker interface.
 */
package app.player;

public abstract class NoOpHolder {
    public static final NoOpHolder EMPTY = new NoOpHolder() {
    };

    public interface Marker {
    }
}
