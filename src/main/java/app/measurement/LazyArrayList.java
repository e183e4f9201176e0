/*
 * Stores Strings and ByteStrings in one ArrayList. Reads decode ByteStrings to UTF-8 Strings
 * without replacing the stored element, so each read decodes again. Writes go to the raw list and
 * bump modCount only for structural changes. makeImmutable wraps this list in a FixedSizeList.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.ByteString;

import java.nio.charset.StandardCharsets;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * A growable list of strings whose elements may be held as byte strings until read; get()
 * decodes those as UTF-8. makeImmutable() hands out a read-only view.
 */
public final class LazyArrayList extends AbstractList implements ExtendedList, RandomAccess {
    public final List<Object> list;

    public LazyArrayList(int capacity) {
        list = new ArrayList<>(capacity);
    }

    @Override
    public Object get(int index) {
        Object element = list.get(index);
        if (!(element instanceof ByteString)) {
            return element;
        }
        ByteString bytes = (ByteString) element;
        byte[] array = new byte[bytes.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = bytes.byteAt(i);
        }
        return new String(array, StandardCharsets.UTF_8);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Object set(int index, Object element) {
        // The old element is read through get(), so a replaced ByteString comes back as a decoded
        // String.
        Object old = get(index);
        // set is not structural, so modCount is left alone and open iterators stay valid.
        list.set(index, element);
        return old;
    }

    @Override
    public void add(int index, Object element) {
        list.add(index, element);
        modCount++;
    }

    @Override
    public Object remove(int index) {
        Object old = get(index);
        list.remove(index);
        modCount++;
        return old;
    }

    @Override
    public ExtendedList makeImmutable() {
        // Builds a new view on each call; this list itself stays writable, and its later writes
        // show through the view.
        return new FixedSizeList(this);
    }

    @Override
    public Object getElement(int index) {
        // Unlike get(), returns the stored element as it is, ByteString included.
        return list.get(index);
    }

    @Override
    public void add(ByteString element) {
        list.add(element);
        modCount++;
    }

    @Override
    public List<?> getRawList() {
        return Collections.unmodifiableList(list);
    }
}
