/*
 * Iterator over a SortedEntryMap that first walks the owner's sorted entries list by index and
 * then continues into the overflow map's entry set. index holds the position of the last returned
 * entry and starts at -1. Any index at or past the list size means the overflow iterator is in
 * use. canRemove allows one remove after each next.
 */
package app.measurement;

import java.util.Iterator;
import java.util.Map;

public final class SortedEntryIterator implements Iterator {
    public boolean canRemove;
    public Iterator<Map.Entry> entryIterator;
    public final SortedEntryMap owner;
    public int index;

    public SortedEntryIterator(SortedEntryMap owner) {
        this.owner = owner;
        this.index = -1;
    }

    /**
     * The overflow iterator is created once, on first use, and then reused, so its position
     * survives between calls.
     */
    public final Iterator<Map.Entry> overflowIterator() {
        if (this.entryIterator == null) {
            this.entryIterator = this.owner.overflow.entrySet().iterator();
        }

        return this.entryIterator;
    }

    public final boolean hasNext() {
        boolean hasMore;
        if (this.index + 1 < this.owner.entries.size()) {
            hasMore = true;
        } else if (!this.owner.overflow.isEmpty() && this.overflowIterator().hasNext()) {
            hasMore = true;
        } else {
            hasMore = false;
        }

        return hasMore;
    }

    public final void remove() {
        if (this.canRemove) {
            this.canRemove = false;
            this.owner.checkMutable();
            int current = this.index;
            if (current < this.owner.entries.size()) {
                SortedEntryMap map = this.owner;
                // Stepping index back before removing makes the next call return the element that
                // shifted into the removed slot.
                this.index = current - 1;
                map.removeAt(current);
            } else {
                this.overflowIterator().remove();
            }
        } else {
            throw new IllegalStateException("remove() was called before next()");
        }
    }

    public final Object next() {
        this.canRemove = true;
        int next = this.index + 1;
        this.index = next;
        Map.Entry entry;
        if (next < this.owner.entries.size()) {
            entry = (Map.Entry)this.owner.entries.get(this.index);
        } else {
            entry = (Map.Entry)this.overflowIterator().next();
        }

        return entry;
    }
}
