/*
 * Holds one shared EmptyIterator and one shared EmptyIterable, each created once when the class
 * loads.
 */
package app.player;

import java.util.Iterator;

public final class EmptyCollections {
    public static final Iterator<Object> iterator = new EmptyIterator();
    public static final Iterable<Object> iterable = new EmptyIterable();
}
