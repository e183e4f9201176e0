/*
 * Walks a char progression one value at a time, moving from first toward last by step.
 */
package app.util.ranges;

import java.util.NoSuchElementException;

import kotlin.collections.CharIterator;
import kotlin.jvm.internal.Intrinsics;

public final class CharProgressionIterator extends CharIterator {
    public final int step;
    public final int finalElement;
    public boolean hasNextElement;
    public int next;
    
    public CharProgressionIterator(char first, char last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean z = true;
        // The sequence is empty when a positive step starts above last or a negative step starts
        // below it.
        if (step > 0 ? Intrinsics.compare(first, last) > 0 : Intrinsics.compare(first, last) < 0) {
            z = false;
        }
        this.hasNextElement = z;
        // With an empty sequence, next is parked on last with hasNextElement false, so the first
        // nextChar call throws.
        this.next = !z ? (int) last : (int) first;
    }
    
    @Override
    public char nextChar() {
        int value = this.next;
        // The end is found by equality, so last must be exactly reachable from first by whole
        // steps, as CharProgression ensures.
        if (value == this.finalElement) {
            if (!this.hasNextElement) {
                throw new NoSuchElementException();
            }
            this.hasNextElement = false;
        } else {
            this.next = this.step + value;
        }
        return (char) value;
    }
    
    @Override
    public boolean hasNext() {
        return this.hasNextElement;
    }
}
