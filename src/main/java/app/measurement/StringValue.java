/*
 * Script string value whose conversions are computed from the text on each call: numbers through
 * two regular expressions, truthiness through emptiness, and for-in keys from the character
 * indexes.
 */
package app.measurement;

import java.math.BigInteger;
import java.util.Collections;
import java.util.Iterator;
import java.util.regex.Pattern;
import java.util.stream.IntStream;

public final class StringValue implements Value {
  private static final Pattern DECIMAL = Pattern.compile("[+-]?(Infinity|(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?)");
  private static final Pattern HEX = Pattern.compile("0[xX][0-9a-fA-F]+");
  public final String text;

  public StringValue(String text) {
    this.text = text;
  }

  /** Blank text is 0, a decimal or hex literal (spaces around it allowed) is its value, anything else NaN. */
  @Override
  public Double toNumber() {
    String literal = text.trim();
    if (literal.isEmpty()) {
      return 0.0;
    }
    if (HEX.matcher(literal).matches()) {
      // Hex digits go through BigInteger, so long literals do not overflow. " 0x1F " gives 31.0,
      // while a signed hex such as "-0x10" matches neither pattern and gives NaN.
      return new BigInteger(literal.substring(2), 16).doubleValue();
    }
    return DECIMAL.matcher(literal).matches() ? Double.valueOf(literal) : Double.NaN;
  }

  @Override
  public String toStringValue() {
    return text;
  }

  @Override
  public Boolean toBoolean() {
    // Only the empty string is false; " " is true.
    return !text.isEmpty();
  }

  /** The character indexes, as strings. */
  @Override
  public Iterator<Value> iterator() {
    return new ConcatenatingIterator(IntStream.range(0, text.length()).iterator(), Collections.emptyIterator());
  }
}
