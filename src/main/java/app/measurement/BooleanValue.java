/*
 * Wraps a Boolean: true converts to 1.0 and "true", false to 0.0 and "false".
 */
package app.measurement;

public final class BooleanValue implements Value {
  public final Boolean value;

  public BooleanValue(Boolean value) {
    this.value = value;
  }

  @Override
  public Double toNumber() {
    return value ? 1.0 : 0.0;
  }

  @Override
  public String toStringValue() {
    return value.toString();
  }

  @Override
  public Boolean toBoolean() {
    return value;
  }
}
