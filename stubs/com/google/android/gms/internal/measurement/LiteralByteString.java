// Stand-in for the measurement SDK's array-backed byte string (LiteralByteString): the bytes of
// its array, from offset getOffsetIntoBytes() on.
package com.google.android.gms.internal.measurement;

public class LiteralByteString extends ByteString {
    protected final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int size() {
        return bytes.length;
    }

    public int getOffsetIntoBytes() {
        return 0;
    }

    @Override
    public byte byteAt(int index) {
        return bytes[getOffsetIntoBytes() + index];
    }

    @Override
    public byte internalByteAt(int index) {
        return bytes[getOffsetIntoBytes() + index];
    }
}
