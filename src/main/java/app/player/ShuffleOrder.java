package app.player;

/** The order in which the children of a concatenation are played when shuffled. */
public interface ShuffleOrder {
    int getLength();

    /** The next index after the given one, or -1 after the last. */
    int getNextIndex(int index);

    /** The index before the given one, or -1 before the first. */
    int getPreviousIndex(int index);

    /**
     * This and getLastIndex are where walks by getNextIndex and getPreviousIndex begin.
     */
    int getFirstIndex();

    int getLastIndex();
}
