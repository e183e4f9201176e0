/*
 * Turns plain Java values into the script's Value types, recursing into lists and maps so nested
 * structures convert element by element. The type checks run in order, and the first match wins.
 */
package app.convert;

import app.measurement.ArrayValue;
import app.measurement.BooleanValue;
import app.measurement.MapValue;
import app.measurement.NullValue;
import app.measurement.NumberValue;
import app.measurement.StringValue;
import app.measurement.Value;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ValueConverter {
  /** The script value of a Java null, String, Number, Boolean, List or Map; any other type throws. */
  public static Value fromObject(Object object) {
    if (object == null) {
      return new NullValue();
    } else if (object instanceof String) {
      return new StringValue((String) object);
    } else if (object instanceof Number) {
      // Every Number becomes a double, so a Long above 2^53 loses its low digits.
      return new NumberValue(((Number) object).doubleValue());
    } else if (object instanceof Boolean) {
      return new BooleanValue((Boolean) object);
    } else if (object instanceof List) {
      List<Value> elements = new ArrayList<>();
      for (Object element : (List<?>) object) {
        elements.add(fromObject(element));
      }
      return new ArrayValue(elements);
    } else if (object instanceof Map) {
      MapValue map = new MapValue();
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
        // Keys become strings, so an Integer key 1 and a String key "1" collide and the later
        // entry wins; a null key becomes "null".
        map.entries.put(String.valueOf(entry.getKey()), fromObject(entry.getValue()));
      }
      return map;
    }
    throw new IllegalArgumentException("No script value for " + object.getClass().getName());
  }
}
