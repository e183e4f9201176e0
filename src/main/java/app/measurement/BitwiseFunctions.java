/*
 * Script evaluator for the seven bitwise commands. It registers them in supportedCommands so that
 * they are routed here. Each case evaluates its operands through the context and converts them to
 * 32-bit integers. It returns the integer result widened to a double inside a NumberValue.
 */
package app.measurement;

import app.measurement.script.EvaluationContext;
import com.google.android.gms.internal.measurement.ScriptCommand;

import java.util.List;

public final class BitwiseFunctions extends CommandEvaluator {
   public BitwiseFunctions() {
      this.supportedCommands.add(ScriptCommand.BITWISE_AND);
      this.supportedCommands.add(ScriptCommand.BITWISE_LEFT_SHIFT);
      this.supportedCommands.add(ScriptCommand.BITWISE_NOT);
      this.supportedCommands.add(ScriptCommand.BITWISE_OR);
      this.supportedCommands.add(ScriptCommand.BITWISE_RIGHT_SHIFT);
      this.supportedCommands.add(ScriptCommand.BITWISE_UNSIGNED_RIGHT_SHIFT);
      this.supportedCommands.add(ScriptCommand.BITWISE_XOR);
   }

   public final Value evaluate(String name, EvaluationContext context, List<Value> args) {
      // Dispatch is by the enum ordinal of the named command, so cases 4 to 10 depend on the
      // declaration order of the command constants.
      switch (ScriptHelpers.commandNamed(name).ordinal()) {
         case 4:
            // Only the first argument goes through getArgument, which checks the count before any
            // operand is evaluated. The second argument is then read directly, since the count is
            // already known.
            return new NumberValue((double)(ScriptHelpers.toInt32(context.evaluate((Value)ArgumentHelper.getArgument(ScriptCommand.BITWISE_AND, 2, args, 0)).toNumber()) & ScriptHelpers.toInt32(context.evaluate(args.get(1)).toNumber())));
         case 5:
            // The shift count is masked to its low five bits, so a count of 33 shifts by 1 and a
            // count of 32 shifts by 0.
            return new NumberValue((double)(ScriptHelpers.toInt32(context.evaluate((Value)ArgumentHelper.getArgument(ScriptCommand.BITWISE_LEFT_SHIFT, 2, args, 0)).toNumber()) << (int)(ScriptHelpers.toUint32(context.evaluate(args.get(1)).toNumber()) & 31L)));
         case 6:
            return new NumberValue((double)(~ScriptHelpers.toInt32(context.evaluate((Value)ArgumentHelper.getArgument(ScriptCommand.BITWISE_NOT, 1, args, 0)).toNumber())));
         case 7:
            return new NumberValue((double)(ScriptHelpers.toInt32(context.evaluate((Value)ArgumentHelper.getArgument(ScriptCommand.BITWISE_OR, 2, args, 0)).toNumber()) | ScriptHelpers.toInt32(context.evaluate(args.get(1)).toNumber())));
         case 8:
            return new NumberValue((double)(ScriptHelpers.toInt32(context.evaluate((Value)ArgumentHelper.getArgument(ScriptCommand.BITWISE_RIGHT_SHIFT, 2, args, 0)).toNumber()) >> (int)(ScriptHelpers.toUint32(context.evaluate(args.get(1)).toNumber()) & 31L)));
         // The shift is done on a long, so the result is not narrowed to int before it becomes a
         // double.
         case 9:
            // The left operand uses toUint32, unlike the other operations, which use toInt32.
            return new NumberValue((double)(ScriptHelpers.toUint32(context.evaluate((Value)ArgumentHelper.getArgument(ScriptCommand.BITWISE_UNSIGNED_RIGHT_SHIFT, 2, args, 0)).toNumber()) >>> (int)(ScriptHelpers.toUint32(context.evaluate(args.get(1)).toNumber()) & 31L)));
         case 10:
            return new NumberValue((double)(ScriptHelpers.toInt32(context.evaluate((Value)ArgumentHelper.getArgument(ScriptCommand.BITWISE_XOR, 2, args, 0)).toNumber()) ^ ScriptHelpers.toInt32(context.evaluate(args.get(1)).toNumber())));
         // throw null is reached only if failUnsupported returns, and it raises
         // NullPointerException.
         default:
            this.failUnsupported(name);
            throw null;
      }
   }
}
