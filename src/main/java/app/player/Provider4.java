/*
 * Generic interface whose single get method returns a Binding for T.
 */
package app.player;

public interface Provider4<T> {
    Binding<T> get();
}
