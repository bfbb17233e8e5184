/*
 * Expression node holding a long constant together with a context node. Equality and hashing
 * combine the value with the context, while ordering against another number looks only at the
 * value. withContext returns a new node rather than changing this one.
 */
package app.player;

public class NumberNode extends ExpressionNode {
    public final long value;

    @Override
    public Node withContext(Node context) {
        return new NumberNode(value, context);
    }

    @Override
    public int compareValue(ExpressionNode other) {
        // The argument must be a NumberNode or the cast throws; comparing instead of subtracting
        // avoids overflow, so Long.MIN_VALUE still sorts below 1.
        NumberNode num2 = (NumberNode) other;
        char[] chars = Preconditions.CHAR_TABLE;
        return value < num2.value ? -1 : value == num2.value ? 0 : 1;
    }

    public NumberNode(Long value, Node context) {
        super(context);
        this.value = value;
    }

    public boolean equals(Object that) {
        if (!(that instanceof NumberNode)) {
            return false;
        }
        NumberNode other = (NumberNode) that;
        return this.value == other.value && context.equals(other.context);
    }

    public Object getValue() {
        return this.value;
    }

    public int hashCode() {
        long j = this.value;
        // Folds the high half into the low half, as Long.hashCode does; for example 2^32+1 folds
        // to 0.
        return context.hashCode() + (int) (j ^ (j >>> 32));
    }

    @Override
    public Kind kind() {
        return Kind.Number;
    }

    @Override
    public String describe(Node.DescribeOptions options) {
        return StringHelper.newBuilder(StringHelper.concat(describeContext(options), "number:"))
                .append(Preconditions.formatNumber(this.value)).toString();
    }
}
