/*
 * Answers both FeatureFlags checks from one package-side-screen config flag, which defaults to
 * true and is read on every call. isLogging always returns true.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.ConfigFlag;

public final class PackageSideScreenFlag implements LoggingFlags, FeatureFlags {

    /**
     * Built once during class initialization from the measurement package's settings.
     */
    public static final ConfigFlag<Boolean> packageSideScreenFlag = new ConfigSettings(
            ConfigUris.forPackage("com.google.android.gms.measurement"))
            .createBoolean("measurement.service.refactor.package_side_screen", true);

    @Override
    public boolean isEnabled() {
        return packageSideScreenFlag.get().booleanValue();
    }

    @Override
    public boolean isPackageSideScreenEnabled() {
        return packageSideScreenFlag.get().booleanValue();
    }

    @Override
    public boolean isLogging() {
        return true;
    }
}
