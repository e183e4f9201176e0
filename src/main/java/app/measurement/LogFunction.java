/*
 * Implements the script function "log", which sends a message to the logger at a level chosen by
 * an optional first argument. Each call passes the verbose and forwarding flags through and
 * returns UNDEFINED.
 */
package app.measurement;

import app.measurement.script.EvaluationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogFunction extends NativeFunction {
    public final LoggerFunctions logger;
    public final boolean verbose;
    public final boolean forwarding;

    public LogFunction(LoggerFunctions logger, boolean verbose, boolean forwarding) {
        super("log");
        this.logger = logger;
        this.verbose = verbose;
        this.forwarding = forwarding;
    }

    @Override
    public final Value evaluate(EvaluationContext context, List<Value> args) {
        // Requires at least one argument.
        ScriptHelpers.checkMinArgCount("log", 1, args);
        // With one argument, that argument is the message, logged at level 3 with no extra
        // parameters.
        if (args.size() == 1) {
            this.logger.logger.log(3, context.evaluate(args.get(0)).toStringValue(), Collections.emptyList(), this.verbose, this.forwarding);
            return Value.UNDEFINED;
        }
        // The first argument is converted to int32 and mapped: 2→4, 3→1, 5→5, 6→2, and anything
        // else→3.
        int b = ScriptHelpers.toInt32(context.evaluate(args.get(0)).toNumber());
        int i = 4;
        if (b != 2) {
            if (b != 3) {
                if (b != 5) {
                    if (b != 6) {
                        i = 3;
                    } else {
                        i = 2;
                    }
                } else {
                    i = 5;
                }
            } else {
                i = 1;
            }
        }
        String message = context.evaluate(args.get(1)).toStringValue();
        if (args.size() == 2) {
            this.logger.logger.log(i, message, Collections.emptyList(), this.verbose, this.forwarding);
            return Value.UNDEFINED;
        }
        ArrayList arrayList = new ArrayList();
        // At most three extra arguments, indexes 2 to 4, are evaluated; e.g. log(3, "m", a, b, c,
        // d) logs at level 1 with [a, b, c], and d is never evaluated.
        for (int i2 = 2; i2 < Math.min(args.size(), 5); i2++) {
            arrayList.add(context.evaluate(args.get(i2)).toStringValue());
        }
        this.logger.logger.log(i, message, arrayList, this.verbose, this.forwarding);
        return Value.UNDEFINED;
    }
}
