package app.measurement;

import com.google.android.gms.internal.measurement.zzix;

import java.util.List;

/**
 * A List that can be made immutable and written to a zzix output.
 */
public interface ExtendedList extends List {
    ExtendedList makeImmutable();

    Object getElement(int i);

    void writeTo(zzix output);

    List<?> getRawList();
}
