package app.player;

public interface Visitable {
    /**
     * Hands this object to the visitor, which decides what to do with it.
     */
    void accept(Visitor visitor);
}
