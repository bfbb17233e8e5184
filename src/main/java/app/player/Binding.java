package app.player;

/**
 * Declares no methods; T names the bound type only.
 */
public interface Binding<T> {
}
