/*
 * Declares one getter per flag; note that getInt returns a long.
 */
package app.measurement;

/**
 * The test flag set: one flag of each type.
 */
public interface FlagSource {
    boolean getBoolean();

    String getString();

    double getDouble();

    long getInt();

    long getLong();
}
