package app.player;

import java.util.Iterator;

/**
 * An iterable over nothing; it hands out the shared empty iterator.
 */
public final class EmptyIterable implements Iterable<Object> {
    @Override
    public Iterator<Object> iterator() {
        // Every call returns the same shared iterator object.
        return EmptyCollections.iterator;
    }
}
