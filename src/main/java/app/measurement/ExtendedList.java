package app.measurement;

import com.google.android.gms.internal.measurement.ByteString;

import java.util.List;

/**
 * A List that can be made immutable and that takes byte-string elements.
 */
public interface ExtendedList extends List {
    ExtendedList makeImmutable();

    Object getElement(int i);

    void add(ByteString element);

    List<?> getRawList();
}
