/*
 * Wraps another ExtendedList and delegates get, size, getElement and getRawList to it, so later
 * writes to the wrapped list show through.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.ByteString;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/**
 * Read-only view of an ExtendedList: reads pass through, every write throws
 * UnsupportedOperationException.
 */
public final class FixedSizeList extends AbstractList implements ExtendedList, RandomAccess {
    public final ExtendedList list;

    public FixedSizeList(ExtendedList list) {
        this.list = list;
    }

    /**
     * AbstractList's own set, add(int, Object) and remove already throw, so only add(ByteString)
     * needs an explicit override.
     */
    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    /**
     * Already read-only, so it returns itself instead of wrapping again.
     */
    @Override
    public ExtendedList makeImmutable() {
        return this;
    }

    @Override
    public Object getElement(int index) {
        return list.getElement(index);
    }

    @Override
    public void add(ByteString element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<?> getRawList() {
        return list.getRawList();
    }
}
