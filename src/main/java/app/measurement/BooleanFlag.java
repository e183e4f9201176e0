package app.measurement;

import com.google.android.gms.internal.measurement.w0_2;

public final class BooleanFlag extends w0_2 {
  public BooleanFlag(ConfigSettings settings, String str, Boolean bool) {
    super(settings, str, bool);
  }

  /**
   * The true pattern is tested first. Text matching neither pattern calls c() and yields null.
   */
  @Override
  public final Object a(Object obj) {
    if (FlagPatterns.truePattern.matcher((CharSequence) obj).matches()) {
      return Boolean.TRUE;
    }
    if (FlagPatterns.falsePattern.matcher((CharSequence) obj).matches()) {
      return Boolean.FALSE;
    }
    c();
    return null;
  }
}
