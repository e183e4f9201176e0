/*
 * Keys must be Comparable: lookups cast them and binary-search the list before falling back to the
 * overflow. put and removeAt move single entries across the boundary, so the overflow holds
 * something only while the list is full. entrySet is a live view over both parts.
 */
package app.measurement;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A small sorted map: up to maxArraySize entries kept in a sorted list, the rest in a sorted
 * overflow map whose keys all come after the list's. makeImmutable() freezes it, after which
 * every write, setValue included, throws UnsupportedOperationException.
 */
public final class SortedEntryMap extends AbstractMap {
    public final int maxArraySize;
    public final List<SortedMapEntry> entries = new ArrayList<>();
    /**
     * Starts as the shared empty map; the first write through writableOverflow swaps in a TreeMap.
     */
    public Map overflow = Collections.emptyMap();
    public boolean immutable;

    public SortedEntryMap(int maxArraySize) {
        this.maxArraySize = maxArraySize;
    }

    public final void checkMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final void makeImmutable() {
        if (!immutable) {
            // Wrapping makes direct writes to a non-empty overflow throw as well.
            overflow = overflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(overflow);
            immutable = true;
        }
    }

    // The entry's index in the list, or -(insertion point + 1) when the key is not there.
    private int search(Comparable key) {
        int low = 0;
        int high = entries.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int cmp = key.compareTo(entries.get(mid).key);
            if (cmp == 0) {
                return mid;
            }
            if (cmp < 0) {
                high = mid - 1;
            } else {
                low = mid + 1;
            }
        }
        // For example, with keys [b, d] and key c, low ends at 1, so the result is -2 and the
        // insertion point is 1.
        return -(low + 1);
    }

    private SortedMap writableOverflow() {
        // This check comes first, so a frozen map's unmodifiable overflow, which is not a TreeMap,
        // is never replaced.
        checkMutable();
        if (!(overflow instanceof TreeMap)) {
            overflow = new TreeMap();
        }
        return (SortedMap) overflow;
    }

    @Override
    public Object get(Object key) {
        // A key that is not Comparable fails this cast with ClassCastException.
        int index = search((Comparable) key);
        return index >= 0 ? entries.get(index).value : overflow.get(key);
    }

    @Override
    public Object put(Object key, Object value) {
        checkMutable();
        Comparable comparable = (Comparable) key;
        int index = search(comparable);
        if (index >= 0) {
            return entries.get(index).setValue(value);
        }
        int insert = -(index + 1);
        // The insertion point never exceeds the list size, so reaching this means the list is full
        // and the key sorts after all of it. For example, with maxArraySize 2 and list [a, c],
        // putting d goes to the overflow, while putting b pushes c out and leaves [a, b].
        if (insert >= maxArraySize) {
            return writableOverflow().put(key, value);
        }
        // A full list pushes its last entry out to the overflow to make room.
        if (entries.size() == maxArraySize) {
            SortedMapEntry last = entries.remove(maxArraySize - 1);
            writableOverflow().put(last.key, last.value);
        }
        entries.add(insert, new SortedMapEntry(this, comparable, value));
        return null;
    }

    @Override
    public Object remove(Object key) {
        checkMutable();
        int index = search((Comparable) key);
        if (index >= 0) {
            return removeAt(index);
        }
        // With an empty overflow nothing is removed, and no TreeMap is created.
        return overflow.isEmpty() ? null : writableOverflow().remove(key);
    }

    /**
     * Removes the list entry at index; the first overflow entry, if any, moves into the list.
     */
    public final Object removeAt(int index) {
        checkMutable();
        Object value = entries.remove(index).value;
        if (!overflow.isEmpty()) {
            Iterator<Map.Entry> it = writableOverflow().entrySet().iterator();
            // The TreeMap iterates in key order, so this is the smallest overflow key. Appending
            // it keeps the list sorted, because every overflow key sorts after the list's keys.
            Map.Entry first = it.next();
            entries.add(new SortedMapEntry(this, (Comparable) first.getKey(), first.getValue()));
            it.remove();
        }
        return value;
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return new SortedEntryIterator(SortedEntryMap.this);
            }

            @Override
            public int size() {
                // Counts both parts at the time of the call, so the set follows later writes.
                return entries.size() + overflow.size();
            }
        };
    }
}
