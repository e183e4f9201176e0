/*
 * Iterable whose iterator() always returns the shared EmptyIterators.EMPTY_ITERATOR.
 */
package app.measurement;

import java.util.Iterator;

public final class EmptyIterable implements Iterable<Object> {
    @Override
    public final Iterator<Object> iterator() {
        return EmptyIterators.EMPTY_ITERATOR;
    }
}
