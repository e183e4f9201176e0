package app.measurement;

import com.google.android.gms.internal.measurement.ConfigFlag;

public final class DoubleFlag extends ConfigFlag {
  public DoubleFlag(ConfigSettings settings, Double d) {
    super(settings, "measurement.test.double_flag", d);
  }

  @Override
  public final Object parse(Object obj) {
    try {
      // Text that fails to parse calls reportInvalid() and yields null. "NaN" and "Infinity" do parse.
      return Double.parseDouble((String) obj);
    } catch (NumberFormatException e) {
      reportInvalid();
      return null;
    }
  }
}
