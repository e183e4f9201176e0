/*
 * A script array over a Java list of Values. It converts to a string by joining, to a number
 * through that string, and to true even when empty.
 */
package app.measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.stream.IntStream;

public final class ArrayValue implements Value {
  public final List<Value> elements;

  public ArrayValue(List<Value> elements) {
    this.elements = elements;
  }

  /** The elements' string forms joined by commas; undefined and null elements are empty. */
  @Override
  public String toStringValue() {
    StringBuilder text = new StringBuilder();
    for (int i = 0; i < elements.size(); i++) {
      Value element = elements.get(i);
      // E.g. [1, null, "a"] gives "1,,a", and an empty array gives "".
      text.append(i == 0 ? "" : ",").append(element instanceof UndefinedValue || element instanceof NullValue ? "" : element.toStringValue());
    }
    return text.toString();
  }

  @Override
  public Double toNumber() {
    // So [5] reads as the string "5" and converts as that string does.
    return new StringValue(toStringValue()).toNumber();
  }

  @Override
  public Boolean toBoolean() {
    return Boolean.TRUE;
  }

  @Override
  public Value copy() {
    // Shallow: the list is new, but the element objects are shared.
    return new ArrayValue(new ArrayList<>(elements));
  }

  /** The element indexes, as strings. */
  @Override
  public Iterator<Value> iterator() {
    return new ConcatenatingIterator(IntStream.range(0, elements.size()).iterator(), Collections.emptyIterator());
  }
}
