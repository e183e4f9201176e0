package app.measurement;

public final class SessionFlags implements FlagReader {
    public static final com.google.android.gms.internal.measurement.w0_2<Boolean> RESET_CHECK_FLAG;

    static {
        // Only the first flag is kept in a field. The other two are defined here but never read in
        // this class.
        FlagFactory factory = new FlagFactory(FlagNamespace.forNamespace("com.google.android.gms.measurement"));
        RESET_CHECK_FLAG = factory.defineBoolean("measurement.client.sessions.check_on_reset_and_enable2", true);
        factory.defineBoolean("measurement.client.sessions.check_on_startup", true);
        factory.defineBoolean("measurement.client.sessions.start_session_before_view_screen", true);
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
}
