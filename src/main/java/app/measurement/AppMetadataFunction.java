/*
 * Script-callable native function registered as internal.appMetadata. It ignores its arguments and
 * returns the callable's result converted to a script value.
 */
package app.measurement;

import app.measurement.script.EvaluationContext;

import java.util.List;
import java.util.concurrent.Callable;

public final class AppMetadataFunction extends NativeFunction {
    public final Callable<Object> callable;

    public AppMetadataFunction(Callable callable) {
        super("internal.appMetadata");
        this.callable = callable;
    }

    public final Value evaluate(EvaluationContext context, List<Value> args) {
        try {
            Value val = app.convert.ValueConverter.fromObject(this.callable.call());
            return val;
        } catch (Exception e) {
            return Value.UNDEFINED;
        }
    }
}
