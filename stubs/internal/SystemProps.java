// Stand-in for kotlinx.coroutines.internal.SystemPropsKt.systemProp (internal): a numeric system
// property with its default, checked against its bounds.
package internal;

public final class SystemProps {

    private SystemProps() {
    }

    public static long get(String name, long defaultValue, long min, long max) {
        // A SecurityException from getProperty propagates here, while kotlinx catches it and
        // returns the default.
        String value = System.getProperty(name);
        if (value == null) {
            return defaultValue;
        }
        long parsed;
        try {
            parsed = Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < min || parsed > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + parsed + "'");
        }
        return parsed;
    }
}
