package app.player;

public class Node {
    /** How a node is described for hashing. */
    public enum DescribeOptions {
        /**
         * Selects one of two description forms used for hashing.
         */
        V1,
        V2
    }
}
