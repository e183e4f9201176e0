package app.measurement;

import com.google.android.gms.internal.measurement.w0_2;

public final class StringFlag extends w0_2 {
  public StringFlag(ConfigSettings settings, String str, String defaultValue) {
    super(settings, str, defaultValue);
  }

  // Any row text is a valid value.
  @Override
  public final Object a(Object obj) {
    return obj;
  }
}
