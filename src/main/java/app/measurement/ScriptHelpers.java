/*
 * Static checks and conversions for script evaluators: commandNamed scans every ScriptCommand
 * constant, the argument checks put the operation name and both counts in their message, and
 * toUint32 reuses toInt32 by masking its bits.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.ScriptCommand;

import java.util.List;

/** Script helpers: command lookup, argument-count checks, and ECMAScript ToInt32 / ToUint32. */
public final class ScriptHelpers {
  /** The command of that name; an unknown name throws IllegalArgumentException. */
  public static ScriptCommand commandNamed(String name) {
    // Matching is exact and case-sensitive against each constant's name().
    for (ScriptCommand command : ScriptCommand.values()) {
      if (command.name().equals(name)) {
        return command;
      }
    }
    throw new IllegalArgumentException(String.format("Unsupported command: %s", name));
  }

  /** Throws IllegalArgumentException unless there are exactly count args. */
  public static void checkArgCount(String name, int count, List args) {
    if (args.size() != count) {
      throw new IllegalArgumentException(String.format("%s operation requires %s parameters found %s", name, count, args.size()));
    }
  }

  /** Throws IllegalArgumentException unless there are at least count args. */
  public static void checkMinArgCount(String name, int count, List args) {
    if (args.size() < count) {
      throw new IllegalArgumentException(String.format("%s operation requires at least %s parameters found %s", name, count, args.size()));
    }
  }

  /** ToInt32: NaN and the infinities are 0; others are truncated and wrapped modulo 2^32. */
  public static int toInt32(Double number) {
    if (number.isNaN() || number.isInfinite()) {
      return 0;
    }
    // Rounds toward zero: -1.5 becomes -1.0 and 2.7 becomes 2.0.
    double whole = number < 0 ? Math.ceil(number) : Math.floor(number);
    // The remainder lies strictly between -2^32 and 2^32, so the long cast is exact and the int
    // cast keeps the low 32 bits; for example, 3000000000 becomes -1294967296.
    return (int) (long) (whole % 4294967296.0);
  }

  /** ToUint32, in 0 .. 2^32-1. */
  public static long toUint32(Double number) {
    // Reads the int's bits as unsigned: -1 gives 4294967295.
    return toInt32(number) & 0xFFFFFFFFL;
  }
}
