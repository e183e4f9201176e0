/*
 * Contract that every script value implements; the defaults make a value immutable, keyless and
 * without callable members unless it overrides them.
 */
package app.measurement;

import app.measurement.script.EvaluationContext;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** A script value; the conversions follow the ECMAScript rules (ToNumber, ToString, ToBoolean). */
public interface Value {
  /**
   * Shared instance returned for unknown names and by the no-op functions.
   */
  Value UNDEFINED = new UndefinedValue();

  Double toNumber();

  String toStringValue();

  Boolean toBoolean();

  /** Immutable values are their own copy. */
  default Value copy() {
    return this;
  }

  /** The keys a for-in loop visits; a value without keys has none. */
  default Iterator<Value> iterator() {
    return Collections.emptyIterator();
  }

  default Value callFunction(String name, EvaluationContext context, List<Value> args) {
    // For example, a value whose string form is abc, asked for foo, throws "abc has no function
    // foo".
    throw new IllegalArgumentException(String.format("%s has no function %s", toStringValue(), name));
  }
}
