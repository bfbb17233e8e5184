package app.player;

/** A measurement component bound to a runtime. */
public interface ScopedComponent {
}
