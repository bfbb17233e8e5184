package app.player;

/**
 * Declares no methods; implementations are passed to Visitable.accept.
 */
public interface Visitor {
}
