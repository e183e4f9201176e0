/*
 * Decodes zigzag-encoded integers, mapping 0, 1, 2, 3, 4 to 0, -1, 1, -2, 2.
 */
package app.measurement;

public final class ZigZag {
   public static int zigZagDecode32(int value) {
      return -(value & 1) ^ value >>> 1;
   }

   public static long zigZagDecode64(long value) {
      return -(value & 1L) ^ value >>> 1;
   }
}
