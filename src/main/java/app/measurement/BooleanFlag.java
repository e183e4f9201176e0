package app.measurement;

import com.google.android.gms.internal.measurement.ConfigFlag;

public final class BooleanFlag extends ConfigFlag {
  public BooleanFlag(ConfigSettings settings, String str, Boolean bool) {
    super(settings, str, bool);
  }

  /**
   * The true pattern is tested first. Text matching neither pattern calls reportInvalid() and yields null.
   */
  @Override
  public final Object parse(Object obj) {
    if (FlagPatterns.truePattern.matcher((CharSequence) obj).matches()) {
      return Boolean.TRUE;
    }
    if (FlagPatterns.falsePattern.matcher((CharSequence) obj).matches()) {
      return Boolean.FALSE;
    }
    reportInvalid();
    return null;
  }
}
