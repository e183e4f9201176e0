/*
 * Represents a closed char range with step 1. Any range whose start is above its end counts as
 * empty.
 */
package app.util.ranges;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CharRange extends CharProgression {
    static {
        new CharRange((char) 1, (char) 0);
    }
    
    public CharRange(char start, char endInclusive) {
        super(start, endInclusive, 1);
    }
    
    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj instanceof CharRange) {
            // All empty ranges are equal whatever their bounds, so 'b'..'a' equals 'z'..'y'.
            if (!isEmpty() || !((CharRange) obj).isEmpty()) {
                char c = this.start;
                CharRange charRange = (CharRange) obj;
                if (c != charRange.start || this.endInclusive != charRange.endInclusive) {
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
            // Every empty range returns -1, which matches equals treating all empty ranges as the
            // same.
            return -1;
        }
        // For 'a'..'c' this gives 97*31 + 99 = 3106.
        return (this.start * 31) + this.endInclusive;
    }
    
    public boolean isEmpty() {
        return Intrinsics.compare(this.start, this.endInclusive) > 0;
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
