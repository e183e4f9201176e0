/*
 * Subclasses list their commands in supportedCommands and implement evaluate. A name that reaches
 * evaluate but is not handled goes to failUnsupported, e.g. "FOO" fails with "Command not
 * supported: FOO".
 */
package app.measurement;

import app.measurement.script.EvaluationContext;
import com.google.android.gms.internal.measurement.ScriptCommand;

import java.util.ArrayList;
import java.util.List;

/** A group of script commands; EvaluationContext routes each listed command here. */
public abstract class CommandEvaluator {
  public final List<ScriptCommand> supportedCommands = new ArrayList<>();

  /** Runs command name on the unevaluated args. */
  public abstract Value evaluate(String name, EvaluationContext context, List<Value> args);

  /** Always throws: this group does not run command name. */
  public void failUnsupported(String name) {
    throw new IllegalArgumentException(String.format("Command not supported: %s", name));
  }
}
