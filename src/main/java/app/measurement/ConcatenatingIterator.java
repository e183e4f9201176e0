/*
 * Merges two iterators into one stream of StringValue items, drawing from the second only once the
 * first reports no more elements. The only state is the two source iterators, which this class
 * advances.
 */
package app.measurement;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Iterates the first iterator's integers, then the second's strings, each as a string value.
public final class ConcatenatingIterator implements Iterator {
  public final Iterator integers;
  public final Iterator strings;

  public ConcatenatingIterator(Iterator intIterator, Iterator stringIterator) {
    this.integers = intIterator;
    this.strings = stringIterator;
  }

  @Override
  public final boolean hasNext() {
    return this.integers.hasNext() || this.strings.hasNext();
  }

  @Override
  public final Object next() {
    Iterator iterator = this.integers;
    if (iterator.hasNext()) {
      // Each element must be an Integer or the cast throws; for example 7 becomes the text "7".
      return new StringValue(((Integer) iterator.next()).toString());
    } else if (this.strings.hasNext()) {
      return new StringValue((String) this.strings.next());
    } else {
      // Reached only once both sources are exhausted.
      throw new NoSuchElementException();
    }
  }
}
