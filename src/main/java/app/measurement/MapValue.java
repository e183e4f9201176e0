/*
 * Keeps entries in a LinkedHashMap, so iteration follows insertion order. As a plain value it
 * converts to NaN, to "[object Object]" and to true, even when empty.
 */
package app.measurement;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** A script object: named values. */
public final class MapValue implements Value {
  public final Map<String, Value> entries = new LinkedHashMap<>();

  @Override
  public Double toNumber() {
    return Double.NaN;
  }

  @Override
  public String toStringValue() {
    return "[object Object]";
  }

  @Override
  public Boolean toBoolean() {
    return Boolean.TRUE;
  }

  @Override
  public Value copy() {
    // Shallow: the entries map is new, but the values are shared.
    MapValue copy = new MapValue();
    copy.entries.putAll(entries);
    return copy;
  }

  /** The keys, in insertion order. */
  @Override
  public Iterator<Value> iterator() {
    return new ConcatenatingIterator(Collections.emptyIterator(), entries.keySet().iterator());
  }
}
