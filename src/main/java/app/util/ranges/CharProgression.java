/*
 * Describes an arithmetic sequence of chars from start with a fixed non-zero step, iterated by
 * CharProgressionIterator.
 */
package app.util.ranges;

import java.util.Iterator;

import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.markers.KMappedMarker;

public class CharProgression implements Iterable<Character>, KMappedMarker {
    
    public final char start;
    public final char endInclusive;
    public final int step;
    
    public CharProgression(char start, char endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        // A step of Integer.MIN_VALUE cannot be negated without overflow.
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.start = start;
        // The stored end is the last value actually reached: 'a' to 'e' with step 3 stores 'd'.
        this.endInclusive = (char) ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
        this.step = step;
    }
    
    @Override
    public Iterator iterator() {
        return new CharProgressionIterator(this.start, this.endInclusive, this.step);
    }
}
