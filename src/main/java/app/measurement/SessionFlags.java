package app.measurement;

public final class SessionFlags implements FlagReader, ConfigFlags {
    public static final com.google.android.gms.internal.measurement.w0_2<Boolean> RESET_CHECK_FLAG;
    public static final com.google.android.gms.internal.measurement.w0_2<Boolean> STARTUP_CHECK_FLAG;
    public static final com.google.android.gms.internal.measurement.w0_2<Boolean> SESSION_CHECK_FLAG;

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
     * Reports the reset-and-enable check flag, whose default is true.
     */
    public final boolean isEnabled() {
        return ((Boolean)RESET_CHECK_FLAG.b()).booleanValue();
    }

    public final boolean isReady() {
        return true;
    }

    public final boolean isSessionCheckEnabled() {
        return SESSION_CHECK_FLAG.b().booleanValue();
    }

    public final boolean isStartupCheckEnabled() {
        return STARTUP_CHECK_FLAG.b().booleanValue();
    }
}
