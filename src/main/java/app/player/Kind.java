package app.player;

/** The kind of a leaf node. */
public enum Kind {
    /**
     * The only kind of leaf node.
     */
    Number
}
