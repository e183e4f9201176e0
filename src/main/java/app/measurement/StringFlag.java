/*
 * Config flag of text values: parse passes the row through, so only a missing row or context
 * yields the default.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.ConfigFlag;

public final class StringFlag extends ConfigFlag {
  public StringFlag(ConfigSettings settings, String str, String defaultValue) {
    super(settings, str, defaultValue);
  }

  // Any row text is a valid value.
  @Override
  public final Object parse(Object obj) {
    return obj;
  }
}
