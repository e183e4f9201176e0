/*
 * Commands are dispatched by ScriptCommand name to the evaluator that listed them, and every other
 * name goes to one FunctionCallEvaluator. Each evaluator receives this context, so it can define
 * and look up names.
 */
package app.measurement.script;

import app.measurement.CommandEvaluator;
import app.measurement.CommandExpression;
import app.measurement.FunctionCallEvaluator;
import app.measurement.Value;
import com.google.android.gms.internal.measurement.ScriptCommand;

import java.util.HashMap;
import java.util.Map;

/** A script scope: named values, and the command groups that run command expressions. */
public final class EvaluationContext {
  private final Map<String, CommandEvaluator> commands = new HashMap<>();
  private final CommandEvaluator functionCalls = new FunctionCallEvaluator();
  private final Map<String, Value> names = new HashMap<>();

  /** Each command the evaluators list runs on its evaluator; any other name is a function call. */
  public EvaluationContext(CommandEvaluator... evaluators) {
    for (CommandEvaluator evaluator : evaluators) {
      for (ScriptCommand command : evaluator.supportedCommands) {
        // A command listed by two evaluators goes to the later one, since put overwrites.
        commands.put(command.name(), evaluator);
      }
    }
  }

  /** A literal is its own value; a command expression is run. */
  public Value evaluate(Value value) {
    if (!(value instanceof CommandExpression)) {
      // Non-command values come back as the same object, not copied.
      return value;
    }
    CommandExpression expression = (CommandExpression) value;
    return commands.getOrDefault(expression.name, functionCalls).evaluate(expression.name, this, expression.args);
  }

  public void define(String name, Value value) {
    names.put(name, value);
  }

  public boolean has(String name) {
    return names.containsKey(name);
  }

  public Value lookup(String name) {
    // Missing names read as UNDEFINED, so only has() tells a missing name apart from one defined
    // as UNDEFINED.
    return names.getOrDefault(name, Value.UNDEFINED);
  }
}
