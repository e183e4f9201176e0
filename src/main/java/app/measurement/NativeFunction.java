/*
 * Subclasses implement evaluate. As a plain value a function converts to NaN, to its name and to
 * true. Member calls look up their names in functions.
 */
package app.measurement;

import app.measurement.script.EvaluationContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A named built-in function, which is also an object holding member functions (logger.silent.log). */
public abstract class NativeFunction implements Value {
  public final String name;
  public final Map<String, Value> functions = new HashMap<>();

  public NativeFunction(String name) {
    this.name = name;
  }

  /** Runs the function. The arguments arrive unevaluated: it evaluates those it reads. */
  public abstract Value evaluate(EvaluationContext context, List<Value> args);

  @Override
  public Double toNumber() {
    return Double.NaN;
  }

  @Override
  public String toStringValue() {
    return name;
  }

  @Override
  public Boolean toBoolean() {
    return Boolean.TRUE;
  }

  /** Calls the member function of that name. */
  @Override
  public Value callFunction(String member, EvaluationContext context, List<Value> args) {
    Value function = functions.get(member);
    // A member that is missing, or is not a NativeFunction, falls back to Value's default
    // callFunction.
    if (function instanceof NativeFunction) {
      // The arguments pass on unevaluated, as evaluate expects.
      return ((NativeFunction) function).evaluate(context, args);
    }
    return Value.super.callFunction(member, context, args);
  }
}
