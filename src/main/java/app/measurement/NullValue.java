/*
 * Script null converts to 0.0, to false and to the string "null".
 */
package app.measurement;

public final class NullValue implements Value {
  @Override
  public Double toNumber() {
    return 0.0;
  }

  @Override
  public String toStringValue() {
    return "null";
  }

  @Override
  public Boolean toBoolean() {
    return Boolean.FALSE;
  }
}
