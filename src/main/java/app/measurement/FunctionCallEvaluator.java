/*
 * Runs a script command by looking its name up in the evaluation context and calling it when the
 * bound value is a NativeFunction, passing the context and the argument list through untouched. A
 * null, empty or unbound name gives "Command not found"; a name bound to something other than a
 * NativeFunction gives "Function ... is not defined".
 */
package app.measurement;

import java.util.List;

import app.measurement.script.EvaluationContext;

/** Command which calls a function defined in the evaluation context. */
public final class FunctionCallEvaluator extends CommandEvaluator {
  @Override
  public final Value evaluate(String str, EvaluationContext context, List<Value> list) {
    if (str != null && !str.isEmpty()) {
      if (context.has(str)) {
        Value function = context.lookup(str);
        if (function instanceof NativeFunction) {
          return ((NativeFunction) function).evaluate(context, list);
        }
        throw new IllegalArgumentException(String.format("Function %s is not defined", str));
      }
      throw new IllegalArgumentException(String.format("Command not found: %s", str));
    }
    throw new IllegalArgumentException(String.format("Command not found: %s", str));
  }
}
