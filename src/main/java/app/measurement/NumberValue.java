/*
 * Wraps a Double; its string form follows ECMAScript number printing, and it is truthy unless zero
 * or NaN.
 */
package app.measurement;

import java.math.BigDecimal;

public final class NumberValue implements Value {
  public final Double value;

  public NumberValue(Double value) {
    this.value = value;
  }

  @Override
  public Double toNumber() {
    return value;
  }

  /** ECMAScript Number::toString: shortest digits, plain notation for exponents -6..21, else d.ddde±n. */
  @Override
  public String toStringValue() {
    double number = value;
    if (Double.isNaN(number) || Double.isInfinite(number)) {
      return Double.toString(number);
    }
    if (number == 0) {
      return "0";
    }
    // E.g. 100.0 strips to unscaled 1 with scale -2, so digits is "1", count 1 and point 3.
    BigDecimal decimal = new BigDecimal(Double.toString(Math.abs(number))).stripTrailingZeros();
    String digits = decimal.unscaledValue().toString();
    // number = 0.digits * 10^point
    int count = digits.length();
    int point = count - decimal.scale();
    String text;
    if (count <= point && point <= 21) {
      // For 100, point 3 is at least count 1, giving "1" plus two zeros.
      text = digits + "0".repeat(point - count);
    } else if (0 < point && point <= 21) {
      text = digits.substring(0, point) + "." + digits.substring(point);
    } else if (-6 < point && point <= 0) {
      // For 0.5, digits is "5" and point is 0, giving "0.5".
      text = "0." + "0".repeat(-point) + digits;
    } else {
      // For 1e21, digits "1" and point 22 give "1e+21"; for 1.5e-7, point -6 gives "1.5e-7".
      text = digits.charAt(0) + (count > 1 ? "." + digits.substring(1) : "") + (point > 0 ? "e+" : "e-") + Math.abs(point - 1);
    }
    return number < 0 ? "-" + text : text;
  }

  @Override
  public Boolean toBoolean() {
    // -0.0 == 0 is true, so negative zero is false as well.
    return !(value == 0 || value.isNaN());
  }
}
