// Stand-in for the measurement SDK's immutable byte string (ByteString): its size, its bytes, and the
// range check of a slice.
package com.google.android.gms.internal.measurement;

public abstract class ByteString {
    public abstract int size();

    public abstract byte byteAt(int index);

    public abstract byte internalByteAt(int index);

    /**
     * Checks that [start, end) lies within size and returns its length; throws
     * IndexOutOfBoundsException otherwise.
     */
    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        if ((start | end | length | (size - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }
}
