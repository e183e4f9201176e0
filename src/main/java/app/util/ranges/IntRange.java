/*
 * Represents a closed int range with step 1. Emptiness, equality and hashing follow the same rules
 * as CharRange.
 */
package app.util.ranges;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IntRange extends IntProgression {

    @NotNull
    public static final IntRange NULL_RANGE = null;

    @NotNull
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @NotNull
    public Integer getStart() {
        // The int start is boxed into an Integer on each call.
        return this.start;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj instanceof IntRange) {
            // Any two empty ranges are equal regardless of bounds, and non-empty ranges must match
            // both ends.
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                int i = this.start;
                IntRange intRange = (IntRange) obj;
                if (i != intRange.start || this.endInclusive != intRange.endInclusive) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // A single value shared by all empty ranges keeps hashCode consistent with equals.
            return -1;
        }
        // For 2..5 this gives 2*31 + 5 = 67.
        return (this.start * 31) + this.endInclusive;
    }

    @Override
    public boolean isEmpty() {
        if (this.start > this.endInclusive) {
            return true;
        }
        return false;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.start);
        sb.append("..");
        sb.append(this.endInclusive);
        return sb.toString();
    }
}
