/*
 * Exposes five test flags through FlagSource getters. The static initializer creates all five
 * once, from a ConfigSettings built on the URI for the measurement package. Defaults are false,
 * -3.0, -2, -1 and "---".
 */
package app.measurement;

import com.google.android.gms.internal.measurement.ConfigFlag;

public final class MeasurementFlags implements FlagSource {
    public static final ConfigFlag<Boolean> booleanFlag;
    public static final ConfigFlag<Double> doubleFlag;
    public static final ConfigFlag<Long> longFlagA;
    public static final ConfigFlag<Long> longFlagB;
    public static final ConfigFlag<String> stringFlag;

    static {
        ConfigSettings factory = new ConfigSettings(ConfigUris.forPackage("com.google.android.gms.measurement"));
        booleanFlag = factory.createBoolean("measurement.test.boolean_flag", false);
        // DoubleFlag and StringFlag are built directly rather than through factory methods, and
        // DoubleFlag gets no key here.
        doubleFlag = new DoubleFlag(factory, -3.0d);
        longFlagA = factory.createLong("measurement.test.int_flag", -2L);
        longFlagB = factory.createLong("measurement.test.long_flag", -1L);
        stringFlag = new StringFlag(factory, "measurement.test.string_flag", "---");
    }

    @Override // app.measurement.FlagSource
    public final boolean getBoolean() {
        // Unboxes the flag's value, so a null from get() would throw NullPointerException.
        return booleanFlag.get().booleanValue();
    }

    @Override  // app.measurement.FlagSource
    public final String getString() {
        return stringFlag.get();
    }

    @Override  // app.measurement.FlagSource
    public final double getDouble() {
        return doubleFlag.get().doubleValue();
    }

    /**
     * Despite the int name, this returns a long from the flag created with createLong for
     * "int_flag".
     */
    @Override  // app.measurement.FlagSource
    public final long getInt() {
        return longFlagA.get().longValue();
    }

    @Override  // app.measurement.FlagSource
    public final long getLong() {
        return longFlagB.get().longValue();
    }
}
