package app.player;

/**
 * A single-method interface, so a lambda can serve as visitor.
 */
public interface ChildVisitor {
    void visit(Node node);
}
