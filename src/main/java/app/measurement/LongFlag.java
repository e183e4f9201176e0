/*
 * Parses a flag's raw row into a Long for ConfigFlag: "42" gives 42, while "4.2" or "12x" goes to
 * reportInvalid.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.ConfigFlag;

public final class LongFlag extends ConfigFlag {
    public LongFlag(ConfigSettings configSettings, String str, Long l) {
        super(configSettings, str, l);
    }

    // Values that cannot be parsed as a long yield null.
    @Override
    public final Object parse(Object o) {
        Long l;
        try {
            // Only NumberFormatException is caught, which also covers a null string; an argument
            // that is not a String fails the cast and throws ClassCastException.
            l = Long.parseLong((String) o);
        } catch (NumberFormatException e) {
            reportInvalid();
            l = null;
        }
        return l;
    }
}
