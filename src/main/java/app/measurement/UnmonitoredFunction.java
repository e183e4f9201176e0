/*
 * Registered under the name "unmonitored" through NativeFunction; evaluate ignores its context and
 * arguments and returns the shared Value.UNDEFINED.
 */
package app.measurement;

import app.measurement.script.EvaluationContext;

import java.util.List;

/** The "unmonitored" member of internal.logger: it holds its own log; calling it does nothing. */
public final class UnmonitoredFunction extends NativeFunction {
  public UnmonitoredFunction() {
    super("unmonitored");
  }

  @Override
  public Value evaluate(EvaluationContext context, List<Value> args) {
    return Value.UNDEFINED;
  }
}
