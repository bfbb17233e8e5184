/*
 * Iterates a SortedEntryMap in two phases: first its entries list by index, then its backing map
 * through a lazily created entry-set iterator. position is the index of the last list element
 * returned. remove() deletes from whichever source the last next() used.
 */
package app.player;

import java.util.Iterator;
import java.util.Map;

public final class CombinedEntryIterator implements Iterator {
  public Iterator<Map.Entry> entryIterator;
  public boolean canRemove;
  public final SortedEntryMap owner;
  public int position;

  public CombinedEntryIterator(final SortedEntryMap owner) {
    this.owner = owner;
    this.position = -1;
  }

  public final Iterator<Map.Entry> getEntries() {
    if (entryIterator == null) {
      entryIterator = owner.map.entrySet().iterator();
    }
    return entryIterator;
  }

  @Override
  public final boolean hasNext() {
    // When the list is exhausted and the map is empty, this returns false without creating the map
    // iterator.
    return position + 1 < owner.entries.size() ||
        (!owner.map.isEmpty() && getEntries().hasNext());
  }

  @Override
  public final Object next() {
    this.canRemove = true;
    return (Map.Entry) (++position < owner.entries.size() ? owner.entries.get(position)
        : getEntries().next());
  }

  @Override
  public final void remove() {
    if (!canRemove) {
      throw new IllegalStateException("remove() was called before next()");
    }
    this.canRemove = false;
    final int modCount = SortedEntryMap.modCount;
    this.owner.markModified();
    if (position < owner.entries.size()) {
      // The post-decrement moves position back one, so the next call to next() returns the element
      // that shifted into the removed slot.
      owner.removeAt(position--);
    } else {
      getEntries().remove();
    }
  }
}
