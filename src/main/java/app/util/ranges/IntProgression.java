/*
 * Arithmetic progression of ints, iterated from start by step up or down to a last element that
 * the constructor aligns to the step; steps that cannot advance or cannot be negated are rejected.
 */
package app.util.ranges;

import java.util.Iterator;

import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.markers.KMappedMarker;

public class IntProgression implements Iterable<Integer>, KMappedMarker {

    public final int start;
    public final int endInclusive;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        // Same rules as CharProgression: a zero step never advances, and Integer.MIN_VALUE
        // overflows on negation.
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.start = start;
        // Aligned so that the iterator meets it exactly, e.g. 0..7 step 2 ends on 6.
        this.endInclusive = ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
        this.step = step;
    }

    public boolean isEmpty() {
        // Direction decides emptiness: 5..3 with step 1 is empty, and so is 3..5 with step -1.
        return this.step > 0 ? this.start > this.endInclusive : this.start < this.endInclusive;
    }

    @Override
    public Iterator<Integer> iterator() {
        // Each call gives a fresh iterator over the same bounds.
        return new IntProgressionIterator(this.start, this.endInclusive, this.step);
    }
}
