package app.player;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Entry-set view over a SortedEntryMap.
 */
public class MapEntrySet extends AbstractSet {

    public final SortedEntryMap backingMap;

    /**
     * @param backingMap the map this set is a view of
     */
    public MapEntrySet(SortedEntryMap backingMap, SyntheticMarker marker) {
        super();
        this.backingMap = backingMap;
    }

    /**
     * Adds the specified Map.Entry to the backing map if it is not already present.
     *
     * @param object the Map.Entry to be added
     * @return true if the entry was added
     */
    public boolean add(Object object) {
        // Every element must be a Map.Entry with a Comparable key, or the casts here throw
        // ClassCastException.
        Map.Entry entry = (Map.Entry) object;

        // An entry whose key maps to an equal value counts as present. A key with a different
        // value is overwritten through put.
        if (!contains(entry)) {
            backingMap.put((Comparable) entry.getKey(), entry.getValue());
            return true;
        }
        return false;

    }

    /**
     * Removes all elements from this Set, leaving it empty.
     */
    public void clear() {
        backingMap.clear();
    }

    /**
     * A key that is absent and an entry value of null look alike here: the two values are the same
     * reference, so the method returns true.
     */
    public boolean contains(Object object) {
        Map.Entry entry = (Map.Entry) object;
        Object key = entry.getKey();
        Object thisValue = backingMap.get(key);
        Object entryValue = entry.getValue();

        // The check is reference first, then equals. Two nulls match, and a null map value never
        // equals a non-null entry value.
        if (thisValue != entryValue) {
            if (thisValue == null || !thisValue.equals(entryValue))
                return false;
        }
        return true;
    }

    public Iterator iterator() {
        return new CombinedEntryIterator(backingMap);
    }

    /**
     * Removes an object from this Set.
     *
     * @param object the object to remove
     * @return Return true if successful.
     */
    public boolean remove(Object object) {
        Map.Entry entry = (Map.Entry) object;
        // The key is removed only when both the key and the value match, as with Map.remove(key,
        // value).
        if (contains(entry)) {
            backingMap.remove(entry.getKey());
            return true;
        }
        return false; // this entry is not in the map
    }

    /**
     * @return the number of elements in this Set.
     */
    public int size() {
        return backingMap.size();
    }
}
