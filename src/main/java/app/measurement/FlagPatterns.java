/*
 * Both patterns are anchored, so only the whole value matches: " yes" with a leading space matches
 * neither.
 */
package app.measurement;

import java.util.regex.Pattern;

/**
 * The spellings a boolean flag row accepts, in any letter case.
 */
public final class FlagPatterns {
    public static final Pattern truePattern = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern falsePattern = Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);
}
