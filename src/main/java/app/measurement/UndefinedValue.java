/*
 * Script value for undefined: it converts to NaN as a number, false as a boolean and "undefined"
 * as a string, and it has no callable functions.
 */
package app.measurement;

import app.measurement.script.EvaluationContext;

import java.util.Iterator;
import java.util.List;

public final class UndefinedValue implements Value {
    @Override
    public final boolean equals(Object obj) {
        // Every UndefinedValue instance counts as equal to every other one.
        return obj == this || (obj instanceof UndefinedValue);
    }

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final Value callFunction(String str, EvaluationContext context, List<Value> list) {
        // Any function call throws IllegalStateException naming the requested function.
        throw new IllegalStateException(String.format("Undefined has no function %s", new Object[]{str}));
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final Value copy() {
        // Returns the shared Value.UNDEFINED rather than this instance.
        return Value.UNDEFINED;
    }

    @Override
    public final Iterator<Value> iterator() {
        // Yields null rather than an empty iterator, so callers must check before iterating.
        return null;
    }

    @Override
    public final String toStringValue() {
        return "undefined";
    }

}
