package app.player;

/** A leaf node with a context node (its priority). */
public abstract class ExpressionNode extends Node {
    public final Node context;

    public ExpressionNode(Node context) {
        this.context = context;
    }

    /**
     * Returns a node with the new context; this node keeps its own, as the field is final.
     */
    public abstract Node withContext(Node context);

    public abstract int compareValue(ExpressionNode other);

    public abstract Kind kind();

    public abstract String describe(Node.DescribeOptions options);

    /** "priority:<description>:" when the context is a leaf node, else empty. */
    public String describeContext(Node.DescribeOptions options) {
        // Any context that is not a leaf node adds nothing to the description.
        return context instanceof ExpressionNode ? "priority:" + ((ExpressionNode) context).describe(options) + ":" : "";
    }
}
