/*
 * Tests a small script evaluator in which an EvaluationContext dispatches CommandExpressions to
 * the arithmetic and bitwise command sets or to functions bound by name. Script values convert
 * between numbers and strings by fixed rules. The tests also cover logger functions that forward
 * to a handler, the app-metadata function and argument checking.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.measurement.script.EvaluationContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class ScriptCommandsTest {
  private final EvaluationContext ctx = new EvaluationContext(new ArithmeticOperations(), new BitwiseFunctions());
  private final List<String> logged = new ArrayList<>();

  private static Value num(double d) {
    return new NumberValue(d);
  }

  private Value run(String command, Value... args) {
    return ctx.evaluate(new CommandExpression(command, Arrays.asList(args)));
  }

  @Test
  public void arithmeticCommands() {
    assertEquals(5.0, run("ADD", num(2), num(3)).toNumber(), 0);
    // A string operand makes ADD concatenate, giving a1.
    assertEquals("a1", run("ADD", new StringValue("a"), num(1)).toStringValue());
    // The remainder takes the dividend's sign, so 7 mod -2 is 1.
    assertEquals(1.0, run("MODULUS", num(7), num(-2)).toNumber(), 0);
    assertEquals(Double.POSITIVE_INFINITY, run("DIVIDE", num(1), num(0)).toNumber(), 0);
    // a nested command expression is evaluated before its parent uses it
    assertEquals(14.0, run("ADD", num(2), new CommandExpression("MULTIPLY", Arrays.asList(num(3), new StringValue(" 4 ")))).toNumber(), 0);
    assertEquals("0.5", run("SUBTRACT", num(2), num(1.5)).toStringValue());
  }

  @Test
  public void bitwiseCommands() {
    // Operands become 32-bit integers first, so 6 & 3 = 2.
    assertEquals(2.0, run("BITWISE_AND", num(6), num(3)).toNumber(), 0);
    // Only the low five bits of the shift count are used: 33 acts as 1, so 1 << 1 = 2.
    assertEquals(2.0, run("BITWISE_LEFT_SHIFT", num(1), num(33)).toNumber(), 0);
    // -1 read as an unsigned 32-bit value is 4294967295.
    assertEquals(4294967295.0, run("BITWISE_UNSIGNED_RIGHT_SHIFT", num(-1), num(0)).toNumber(), 0);
    assertEquals(-2147483648.0, run("BITWISE_OR", num(2147483648.0), num(0)).toNumber(), 0);
    // x converts to NaN, which becomes 0, and ~0 is -1.
    assertEquals(-1.0, run("BITWISE_NOT", new StringValue("x")).toNumber(), 0);
  }

  @Test
  public void callsBoundFunctionAndRefusesUnknownName() {
    ctx.define("twice", new NativeFunction("twice") {
      @Override
      public Value evaluate(EvaluationContext context, List<Value> args) {
        // Evaluates its argument through the context, so the nested ADD gives 5 and the result is
        // 10.
        return new NumberValue(2 * context.evaluate(args.get(0)).toNumber());
      }
    });
    ctx.define("text", new StringValue("t"));
    assertEquals(10.0, run("twice", new CommandExpression("ADD", Arrays.asList(num(2), num(3)))).toNumber(), 0);
    assertEquals("Command not found: g", assertThrows(IllegalArgumentException.class, () -> run("g")).getMessage());
    // A name bound to a value that is not a function is refused with its own message.
    assertEquals("Function text is not defined", assertThrows(IllegalArgumentException.class, () -> run("text")).getMessage());
  }

  private String last() {
    return logged.get(logged.size() - 1);
  }

  @Test
  public void loggerLogsThroughHandler() {
    LoggerFunctions logger = new LoggerFunctions((level, message, params, silent, monitored) ->
        logged.add(level + " " + message + " " + params + " " + silent + " " + monitored));
    assertSame(Value.UNDEFINED, logger.callFunction("log", ctx, Arrays.asList(new StringValue("m"))));
    // A lone message gets level 3, no params, not silent and monitored.
    assertEquals("3 m [] false true", last());
    // Each pair maps a leading numeric level to the level the handler receives, for example 2
    // arrives as 4.
    int[][] levels = {{2, 4}, {3, 1}, {5, 5}, {6, 2}, {1, 3}};
    for (int[] level : levels) {
      logger.callFunction("log", ctx, Arrays.asList(num(level[0]), new StringValue("m")));
      assertEquals(level[1] + " m [] false true", last());
    }
    logger.callFunction("log", ctx, Arrays.asList(num(2), new StringValue("m"), num(1), new BooleanValue(true), Value.UNDEFINED, num(9)));
    // The three values after the message become params, and the fourth, 9, is left out.
    assertEquals("4 m [1, true, undefined] false true", last());
    logger.functions.get("silent").callFunction("log", ctx, Arrays.asList(new StringValue("s")));
    // The silent and unmonitored variants each flip only their own flag.
    assertEquals("3 s [] true true", last());
    logger.functions.get("unmonitored").callFunction("log", ctx, Arrays.asList(new StringValue("u")));
    assertEquals("3 u [] false false", last());
    assertThrows(IllegalArgumentException.class, () -> logger.callFunction("log", ctx, new ArrayList<>()));
  }

  @Test
  public void appMetadataConvertsOrFallsBackToUndefined() {
    Value metadata = new AppMetadataFunction(() -> Map.of("ids", Arrays.asList("x", 2, null))).evaluate(ctx, new ArrayList<>());
    // A null list element becomes an empty string when joined.
    assertEquals("x,2,", ((MapValue) metadata).entries.get("ids").toStringValue());
    Value failed = new AppMetadataFunction(() -> { throw new IllegalStateException(); }).evaluate(ctx, new ArrayList<>());
    assertSame(Value.UNDEFINED, failed);
  }

  @Test
  public void wrongArgumentCountThrows() {
    assertThrows(IllegalArgumentException.class, () -> run("ADD", num(1)));
    assertThrows(IllegalArgumentException.class, () -> run("NEGATE", num(1), num(2)));
    assertThrows(IllegalArgumentException.class, () -> run("BITWISE_XOR", num(1)));
  }

  @Test
  public void unknownCommandThrows() {
    // Each command set refuses names it does not own, even ones the other set handles.
    assertThrows(IllegalArgumentException.class, () -> new ArithmeticOperations().evaluate("NOPE", ctx, new ArrayList<>()));
    assertThrows(IllegalArgumentException.class, () -> new ArithmeticOperations().evaluate("BITWISE_AND", ctx, new ArrayList<>()));
    assertThrows(IllegalArgumentException.class, () -> new BitwiseFunctions().evaluate("ADD", ctx, new ArrayList<>()));
  }

  @Test
  public void valueConversionsFollowScriptRules() {
    // Surrounding spaces are trimmed, and a 0x prefix reads as hexadecimal.
    assertEquals(16.0, new StringValue(" 0x10 ").toNumber(), 0);
    assertEquals(0.0, new StringValue("").toNumber(), 0);
    assertEquals(Double.NaN, new StringValue("1e").toNumber(), 0);
    assertEquals(Double.NEGATIVE_INFINITY, new StringValue("-Infinity").toNumber(), 0);
    // Very large and very small magnitudes switch to exponent form, while 1e-6 still prints in
    // full.
    assertEquals("1e+21 1.5e-7 0.000001 -120", num(1e21).toStringValue() + " " + num(1.5e-7).toStringValue() + " "
        + num(1e-6).toStringValue() + " " + num(-120).toStringValue());
    assertEquals(Double.NaN, Value.UNDEFINED.toNumber(), 0);
    assertThrows(IllegalStateException.class, () -> Value.UNDEFINED.callFunction("f", ctx, new ArrayList<>()));
    StringBuilder keys = new StringBuilder();
    // Array iteration yields the indices 0 and 1, not the elements 5 and 6.
    new ArrayValue(Arrays.asList(num(5), num(6))).iterator().forEachRemaining(key -> keys.append(key.toStringValue()));
    // The joined iterator gives the first iterator's 7 and then k, completing 017k.
    new ConcatenatingIterator(Arrays.asList(7).iterator(), Arrays.asList("k").iterator()).forEachRemaining(key -> keys.append(((Value) key).toStringValue()));
    assertEquals("017k", keys.toString());
  }
}
