package app.player;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Sorted map that keeps its first entries in a sorted list and the rest in an overflow map, so
 * the list entries can be walked by position.
 */
public final class SortedEntryMap extends AbstractMap<Comparable, Object> {
    public static int modCount;
    public final int maxListSize;
    /**
     * Sorted by key and never longer than maxListSize. The overflow map holds only keys greater
     * than every list key, and it is non-empty only while the list is full.
     */
    public final List<Map.Entry> entries = new ArrayList<>();
    public final TreeMap map = new TreeMap();

    public SortedEntryMap(int maxListSize) {
        this.maxListSize = maxListSize;
    }

    public void markModified() {
        modCount++;
    }

    @SuppressWarnings("unchecked")
    private int find(Comparable key) {
        int low = 0;
        int high = entries.size() - 1;
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even if low + high overflows int.
            int mid = (low + high) >>> 1;
            int cmp = key.compareTo(entries.get(mid).getKey());
            if (cmp == 0) {
                return mid;
            }
            if (cmp < 0) {
                high = mid - 1;
            } else {
                low = mid + 1;
            }
        }
        // On a miss, the insertion point p is returned as -(p + 1), so p = 0 gives -1 and never
        // collides with a hit.
        return -(low + 1);
    }

    @Override
    public Object get(Object key) {
        // A key that is not Comparable fails this cast with ClassCastException.
        int index = find((Comparable) key);
        return index >= 0 ? entries.get(index).getValue() : map.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return find((Comparable) key) >= 0 || map.containsKey(key);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object put(Comparable key, Object value) {
        markModified();
        int index = find(key);
        if (index >= 0) {
            // An existing list key keeps its slot; setValue returns the old value.
            return entries.get(index).setValue(value);
        }
        // Example: find gives -3, so the key belongs at position 2.
        int insert = -(index + 1);
        // At or past capacity, the key is larger than every list key, so it belongs in the
        // overflow.
        if (insert >= maxListSize) {
            return map.put(key, value);
        }
        // A full list hands its largest entry to the overflow, so the new one fits and the limit
        // holds.
        if (entries.size() == maxListSize) {
            Map.Entry last = entries.remove(maxListSize - 1);
            map.put((Comparable) last.getKey(), last.getValue());
        }
        entries.add(insert, new SimpleEntry<>(key, value));
        return null;
    }

    @Override
    public Object remove(Object key) {
        markModified();
        int index = find((Comparable) key);
        if (index >= 0) {
            return removeAt(index);
        }
        return map.remove(key);
    }

    /** Removes the list entry at the index and moves the first overflow entry into the list. */
    public Object removeAt(int index) {
        markModified();
        Object value = entries.remove(index).getValue();
        if (!map.isEmpty()) {
            // The smallest overflow key exceeds every list key, so appending it keeps the list
            // sorted and full.
            Map.Entry first = map.pollFirstEntry();
            entries.add(new SimpleEntry<>((Comparable) first.getKey(), first.getValue()));
        }
        return value;
    }

    @Override
    public void clear() {
        markModified();
        entries.clear();
        map.clear();
    }

    @Override
    public int size() {
        // No key is ever in both parts, so the two sizes simply add.
        return entries.size() + map.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<Map.Entry<Comparable, Object>> entrySet() {
        return new MapEntrySet(this, null);
    }
}
