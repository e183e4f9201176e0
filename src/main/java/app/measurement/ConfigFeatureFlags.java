/*
 * Reports readiness from a boolean config flag in the measurement package's settings, which
 * defaults to true.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.ConfigFlag;

public final class ConfigFeatureFlags implements Validatable {

  /**
   * Built once during class initialization.
   */
  public static final ConfigFlag<Boolean> fixFlagsFromConfig;

  static {
    ConfigSettings settings = new ConfigSettings(ConfigUris.forPackage("com.google.android.gms.measurement"));
    fixFlagsFromConfig = settings.createBoolean("measurement.config.fix_feature_flags_from_config", true);
  }

  @Override
  public final boolean isReady() {
    // The flag is read on every call, not cached here.
    return fixFlagsFromConfig.get().booleanValue();
  }
}
