/*
 * Shared empty iterator and empty iterable constants, so callers need not create new empty
 * instances.
 */
package app.measurement;

import java.util.Collections;
import java.util.Iterator;

public final class EmptyIterators {
   public static final Iterator<Object> EMPTY_ITERATOR = Collections.emptyIterator();
   public static final Iterable<Object> EMPTY_ITERABLE = new EmptyIterable();
}
