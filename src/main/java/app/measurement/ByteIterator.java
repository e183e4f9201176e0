/*
 * Adapts a primitive byte source to Iterator by boxing each nextByte() result, and always refuses
 * remove() with UnsupportedOperationException.
 */
package app.measurement;

import java.util.Iterator;

public abstract class ByteIterator implements Iterator {
    @Override
    public final Object next() {
        return Byte.valueOf(nextByte());
    }

    public abstract byte nextByte();

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
