package app.measurement;

import java.util.Iterator;

/**
 * Shared instances for callers that need an empty iterator or iterable.
 */
public final class EmptyIterators {
   public static final Iterator<Object> EMPTY_ITERATOR = new EmptyIterator();
   public static final Iterable<Object> EMPTY_ITERABLE = new EmptyIterable();
}
