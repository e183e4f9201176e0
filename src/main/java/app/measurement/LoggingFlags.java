/*
 * Declares two boolean switches, isEnabled and isLogging.
 */
package app.measurement;

public interface LoggingFlags {
    boolean isEnabled();

    boolean isLogging();
}
