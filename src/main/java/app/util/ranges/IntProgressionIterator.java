/*
 * Walks an int progression from first toward last by step, returning last exactly once.
 */
package app.util.ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {

    public final int step;
    public final int finalElement;
    public boolean hasNextElement;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean z = true;
        // The sequence is empty when a positive step starts above last or a negative step starts
        // below it.
        if (step > 0 ? first > last : first < last) {
            z = false;
        }
        this.hasNextElement = z;
        this.next = !z ? last : first;
    }

    @Override
    public int nextInt() {
        int i = this.next;
        if (i == this.finalElement) {
            if (!this.hasNextElement) {
                throw new NoSuchElementException();
            }
            this.hasNextElement = false;
        } else {
            // Step is added only when the current value is not the final one, so iteration never
            // computes past last. IntRange(Integer.MAX_VALUE - 1, Integer.MAX_VALUE) yields both
            // values without overflow.
            this.next = this.step + i;
        }
        return i;
    }

    @Override
    public boolean hasNext() {
        return this.hasNextElement;
    }
}
