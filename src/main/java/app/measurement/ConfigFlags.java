package app.measurement;

/**
 * Read-only view of three boolean configuration switches for session checks.
 */
public interface ConfigFlags {
    boolean isEnabled();

    boolean isSessionCheckEnabled();

    boolean isStartupCheckEnabled();
}
