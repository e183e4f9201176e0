/*
 * Byte string over the front of an array that exposes only the first length bytes. Reads through
 * byteAt are bounds-checked against length, not against the array size.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.ByteString;
import com.google.android.gms.internal.measurement.LiteralByteString;

public final class ByteSlice extends LiteralByteString {
    public final int length;

    public ByteSlice(byte[] bytes, int length) {
        super(bytes);
        ByteString.checkRange(0, length, bytes.length);
        this.length = length;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int getOffsetIntoBytes() {
        // The slice always begins at array index 0, so there is never an offset to add.
        return 0;
    }

    @Override
    public final byte byteAt(int i) {
        int len = this.length;
        // OR of two ints is negative when either is negative, so one test catches both i < 0 and i
        // >= len; e.g. len 4, i 4 gives 4 - 5 = -1.
        if (((len - (i + 1)) | i) < 0) {
            if (i < 0) {
                throw new ArrayIndexOutOfBoundsException("Index < 0: " + i);
            }
            throw new ArrayIndexOutOfBoundsException("Index > length: " + i + ", " + len);
        }
        return this.bytes[i];
    }

    @Override
    public final byte internalByteAt(int i) {
        // Unlike byteAt, this does no range check of its own.
        return this.bytes[i];
    }
}
