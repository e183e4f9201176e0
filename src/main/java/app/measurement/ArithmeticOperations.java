/*
 * Evaluates arithmetic script commands by switching on the command's enum ordinal. Each argument
 * is evaluated through the context before use, left before right, so argument side effects happen
 * in that order. Results are NumberValue doubles, except ADD, which yields a StringValue when
 * either side is an array or a string. The two-argument ordinals 52 and 53 and the one-argument
 * ordinals 55 and 56 change no variable; they only return an evaluated argument.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.ScriptCommand;

import java.util.List;

import app.measurement.script.EvaluationContext;

/** Arithmetic commands: add, subtract, multiply, divide, modulus, negate and increment/decrement. */
public final class ArithmeticOperations extends CommandEvaluator {

  /**
   * Registers the ten commands this evaluator accepts.
   */
  public ArithmeticOperations() {
    this.supportedCommands.add(ScriptCommand.ADD);
    this.supportedCommands.add(ScriptCommand.DIVIDE);
    this.supportedCommands.add(ScriptCommand.MODULUS);
    this.supportedCommands.add(ScriptCommand.MULTIPLY);
    this.supportedCommands.add(ScriptCommand.NEGATE);
    this.supportedCommands.add(ScriptCommand.POST_DECREMENT);
    this.supportedCommands.add(ScriptCommand.POST_INCREMENT);
    this.supportedCommands.add(ScriptCommand.PRE_DECREMENT);
    this.supportedCommands.add(ScriptCommand.PRE_INCREMENT);
    this.supportedCommands.add(ScriptCommand.SUBTRACT);
  }

  @Override
  public final Value evaluate(String str, EvaluationContext context, List<Value> list) {
    // Dispatch depends on ScriptCommand ordinals, so reordering that enum would silently change
    // which branch runs.
    int ordinal = ScriptHelpers.commandNamed(str).ordinal();
    if (ordinal == 0) {
      Value left = context.evaluate((Value) ArgumentHelper.getArgument(ScriptCommand.ADD, 2, list, 0));
      Value right = context.evaluate(list.get(1));
      if ((left instanceof ArrayValue) || (left instanceof StringValue) || (right instanceof ArrayValue) || (right instanceof StringValue)) {
        String leftText = String.valueOf(left.toStringValue());
        String rightText = String.valueOf(right.toStringValue());
        // An empty right side yields a new copy of the left text; for example "ab" and "c" give
        // "abc", while "ab" and "" give "ab".
        return new StringValue(rightText.length() != 0 ? leftText.concat(rightText) : new String(leftText));
      }
      // For example 2 and 3 give 5.0.
      return new NumberValue(Double.valueOf(left.toNumber() + right.toNumber()));
    } else if (ordinal == 21) {
      // Double division, so dividing by zero gives an infinity or NaN instead of throwing.
      return new NumberValue(Double.valueOf(context.evaluate((Value) ArgumentHelper.getArgument(ScriptCommand.DIVIDE, 2, list, 0)).toNumber() / context.evaluate(list.get(1)).toNumber()));
    } else if (ordinal == 59) {
      Value minuend = context.evaluate((Value) ArgumentHelper.getArgument(ScriptCommand.SUBTRACT, 2, list, 0));
      Double negated = Double.valueOf(-context.evaluate(list.get(1)).toNumber());
      Double subtrahend = negated == null ? Double.valueOf(Double.NaN) : negated;
      // The difference is computed as minuend plus the negated subtrahend: 7 - 2 becomes -2.0 + 7
      // = 5.0.
      return new NumberValue(Double.valueOf(subtrahend + minuend.toNumber()));
    } else if (ordinal != 52 && ordinal != 53) {
      if (ordinal != 55 && ordinal != 56) {
        switch (ordinal) {
          case 44:
            // Java's double remainder keeps the dividend's sign: -7 % 3 gives -1.0.
            return new NumberValue(Double.valueOf(context.evaluate((Value) ArgumentHelper.getArgument(ScriptCommand.MODULUS, 2, list, 0)).toNumber() % context.evaluate(list.get(1)).toNumber()));
          case 45:
            return new NumberValue(Double.valueOf(context.evaluate((Value) ArgumentHelper.getArgument(ScriptCommand.MULTIPLY, 2, list, 0)).toNumber() * context.evaluate(list.get(1)).toNumber()));
          case 46:
            return new NumberValue(Double.valueOf(-context.evaluate((Value) ArgumentHelper.getArgument(ScriptCommand.NEGATE, 1, list, 0)).toNumber()));
          default:
            failUnsupported(str);
            throw null;
        }
      }
      // Ordinals 55 and 56 return the argument's evaluated value unchanged.
      ScriptHelpers.checkArgCount(str, 1, list);
      return context.evaluate(list.get(0));
    } else {
      // Ordinals 52 and 53 evaluate both arguments in order but return only the first; the second
      // runs just for its effects.
      ScriptHelpers.checkArgCount(str, 2, list);
      Value first = context.evaluate(list.get(0));
      context.evaluate(list.get(1));
      return first;
    }
  }
}
