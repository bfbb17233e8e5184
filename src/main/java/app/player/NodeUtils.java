package app.player;

import java.util.ArrayList;

public final class NodeUtils {
    /**
     * Walks a composite node's children one level down; other nodes have none.
     */
    public static void visitNode(Node node, int level, ArrayList<ChildVisitor> visitors, ChildVisitor childVisitor) {
        // Children are visited at level + 1. Nodes that are not composite are passed over.
        if (node instanceof CompositeNode) {
            ((CompositeNode) node).visitChildren(visitors, level + 1, childVisitor);
        }
    }
}
