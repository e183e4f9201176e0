/*
 * Script object named internal.logger that exposes log functions rather than being called itself;
 * evaluating it returns undefined. It keeps the log handler and builds three log entries: a
 * top-level log, plus a log under each of the nested silent and unmonitored objects. Each entry is
 * created with a different pair of boolean flags.
 */
package app.measurement;

import app.measurement.script.EvaluationContext;

import java.util.List;

public final class LoggerFunctions extends NativeFunction {
    public final app.logging.LogHandler logger;

    public LoggerFunctions(app.logging.LogHandler logger) {
        super("internal.logger");
        this.logger = logger;
        this.functions.put("log", new LogFunction(this, false, true));
        this.functions.put("silent", new SilentFunction());
        ((NativeFunction)this.functions.get("silent")).functions.put("log", new LogFunction(this, true, true));
        this.functions.put("unmonitored", new UnmonitoredFunction());
        ((NativeFunction)this.functions.get("unmonitored")).functions.put("log", new LogFunction(this, false, false));
    }

    public final Value evaluate(EvaluationContext context, List<Value> args) {
        return Value.UNDEFINED;
    }
}
