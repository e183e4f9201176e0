/*
 * Tests the range and progression types for iteration order with positive and negative steps,
 * value equality and hashCode, the empty case, and rejection of bad steps. items drains any
 * Iterable into a list so that sequences compare as plain lists.
 */
package app.util.ranges;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RangesTest {

    private static List<Object> items(Iterable<?> range) {
        List<Object> out = new ArrayList<>();
        for (Object o : range) out.add(o);
        return out;
    }

    @Test
    public void rangesIterateAndCompare() {
        assertEquals(List.of(1, 2, 3), items(new IntRange(1, 3)));
        assertEquals(List.of('a', 'c', 'e'), items(new CharProgression('a', 'f', 2)));
        // A negative step counts down and includes the end it lands on: 6, 4, 2, 0.
        assertEquals(List.of(6, 4, 2, 0), items(new IntProgression(6, -1, -2)));
        assertNotEquals(new IntRange(1, 3), new IntRange(1, 4));
        // hashCode is first*31+last: 97*31+99 = 3106 for 'a'..'c'.
        assertEquals('a' * 31 + 'c', new CharRange('a', 'c').hashCode());
    }

    @Test
    public void emptyRangesAreEqualAndDoNotIterate() {
        // Every empty range equals every other, whatever its bounds, and hashes to -1.
        assertEquals(new IntRange(1, 0), new IntRange(5, 2));
        assertEquals(new CharRange('z', 'a'), new CharRange('c', 'b'));
        assertEquals(-1, new IntRange(5, 2).hashCode());
        assertTrue(items(new IntProgression(0, 5, -1)).isEmpty());
    }

    @Test
    public void zeroAndMinValueStepsAreRejected() {
        assertThrows(IllegalArgumentException.class, () -> new IntProgression(0, 5, 0));
        // Integer.MIN_VALUE is rejected like zero; it has no positive counterpart in int.
        assertThrows(IllegalArgumentException.class, () -> new IntProgression(0, 5, Integer.MIN_VALUE));
        assertThrows(IllegalArgumentException.class, () -> new CharProgression('a', 'b', 0));
        assertThrows(IllegalArgumentException.class, () -> new CharProgression('a', 'b', Integer.MIN_VALUE));
    }
}
