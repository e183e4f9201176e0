/*
 * Checks the argument count for a command, passing the command's name to the check, then returns
 * the argument at the given index.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.ScriptCommand;

import java.util.List;

public final class ArgumentHelper {
    public static Object getArgument(ScriptCommand operation, int count, List args, int index) {
        ScriptHelpers.checkArgCount(operation.name(), count, args);
        return args.get(index);
    }
}
