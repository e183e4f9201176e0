/*
 * As a plain value the call converts to NaN, to its command name as a string, and to true, so it
 * is truthy before evaluation.
 */
package app.measurement;

import java.util.List;

/** An unevaluated command call such as ADD(a, b) or f(x); EvaluationContext.evaluate runs it. */
public final class CommandExpression implements Value {
  public final String name;
  public final List<Value> args;

  public CommandExpression(String name, List<Value> args) {
    this.name = name;
    this.args = args;
  }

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
}
