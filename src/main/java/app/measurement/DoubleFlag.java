package app.measurement;

import com.google.android.gms.internal.measurement.w0_2;

public final class DoubleFlag extends w0_2 {
  public DoubleFlag(ConfigSettings settings, Double d) {
    super(settings, "measurement.test.double_flag", d);
  }

  @Override
  public final Object a(Object obj) {
    try {
      // Text that fails to parse calls c() and yields null. "NaN" and "Infinity" do parse.
      return Double.parseDouble((String) obj);
    } catch (NumberFormatException e) {
      c();
      return null;
    }
  }
}
