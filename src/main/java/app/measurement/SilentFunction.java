/*
 * Registered under the name "silent" through NativeFunction; evaluate ignores its context and
 * arguments and yields the shared Value.UNDEFINED.
 */
package app.measurement;

import app.measurement.script.EvaluationContext;

import java.util.List;

/** The "silent" member of internal.logger: it holds its own log; calling it does nothing. */
public final class SilentFunction extends NativeFunction {
  public SilentFunction() {
    super("silent");
  }

  @Override
  public Value evaluate(EvaluationContext context, List<Value> args) {
    return Value.UNDEFINED;
  }
}
