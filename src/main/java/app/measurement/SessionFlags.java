/*
 * Session-related configuration switches backed by three boolean flags in the measurement
 * package's settings. Each ConfigFlags method calls get on its own flag on every query. isReady,
 * from FlagReader, always returns true.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.ConfigFlag;

public final class SessionFlags implements FlagReader, ConfigFlags {
    public static final ConfigFlag<Boolean> RESET_CHECK_FLAG;
    public static final ConfigFlag<Boolean> STARTUP_CHECK_FLAG;
    public static final ConfigFlag<Boolean> SESSION_CHECK_FLAG;

    static {
        // The three flags are the three settings of ConfigFlags, all defaulting to true.
        ConfigSettings factory = new ConfigSettings(ConfigUris.forPackage("com.google.android.gms.measurement"));
        RESET_CHECK_FLAG = factory.createBoolean("measurement.client.sessions.check_on_reset_and_enable2", true);
        STARTUP_CHECK_FLAG = factory.createBoolean("measurement.client.sessions.check_on_startup", true);
        SESSION_CHECK_FLAG = factory.createBoolean("measurement.client.sessions.start_session_before_view_screen", true);
    }

    public SessionFlags() {
        super();
    }

    /**
     * Despite its name, this method reads the reset-and-enable check flag.
     */
    public final boolean isEnabled() {
        return RESET_CHECK_FLAG.get().booleanValue();
    }

    public final boolean isReady() {
        return true;
    }

    /**
     * Reads the flag that controls starting a session before a screen view.
     */
    public final boolean isSessionCheckEnabled() {
        return SESSION_CHECK_FLAG.get().booleanValue();
    }

    public final boolean isStartupCheckEnabled() {
        return STARTUP_CHECK_FLAG.get().booleanValue();
    }
}
