package app.measurement;

import com.google.android.gms.internal.measurement.w0_2;

public final class LongValueParser extends w0_2 {
    public LongValueParser(ConfigSettings configSettings, String str, Long l) {
        super(configSettings, str, l);
    }

    // Values that cannot be parsed as a long yield null.
    @Override
    public final Object a(Object o) {
        Long l;
        try {
            // Only NumberFormatException is caught, which also covers a null string; an argument
            // that is not a String fails the cast and throws ClassCastException.
            l = Long.parseLong((String) o);
        } catch (NumberFormatException e) {
            c();
            String text = (String) o;
            l = null;
        }
        return l;
    }
}
