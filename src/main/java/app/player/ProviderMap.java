package app.player;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Entries in the order they were added; iteratorWithAdditions also visits entries added while it
 * iterates.
 */
public class ProviderMap<K, V> {
    /**
     * A list, not a hash map: lookups are linear and the order of addition is kept.
     */
    private final List<Map.Entry<K, V>> entries = new ArrayList<>();

    public synchronized V get(K key) {
        for (Map.Entry<K, V> entry : entries) {
            // A null key already stored would throw here, so keys must not be null.
            if (entry.getKey().equals(key)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /** Adds the entry unless the key is there; returns the value already held, or null. */
    public synchronized V putIfAbsent(K key, V value) {
        V held = get(key);
        // A key stored with a null value counts as absent, so a second entry for it can be added.
        if (held == null) {
            // Entries are immutable, so a value cannot be changed in place.
            entries.add(new AbstractMap.SimpleImmutableEntry<>(key, value));
        }
        return held;
    }

    public AddingIterator iteratorWithAdditions() {
        return new AddingIterator();
    }

    /** Iterates by position, so entries appended meanwhile are reached too. */
    public class AddingIterator implements Iterator<Map.Entry<K, V>> {
        private int next;

        @Override
        public boolean hasNext() {
            synchronized (ProviderMap.this) {
                // Size is read under the map's lock on each call, so entries appended after the
                // iterator was made are still visited.
                return next < entries.size();
            }
        }

        @Override
        public Map.Entry<K, V> next() {
            synchronized (ProviderMap.this) {
                if (next >= entries.size()) {
                    throw new NoSuchElementException();
                }
                return entries.get(next++);
            }
        }
    }
}
