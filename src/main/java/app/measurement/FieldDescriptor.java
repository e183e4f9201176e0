package app.measurement;

import com.google.android.gms.internal.measurement.zzmr;

/**
 * The self-referencing bound means compareTo accepts only the same descriptor type.
 */
public interface FieldDescriptor<T extends FieldDescriptor<T>> extends Comparable<T> {
    zzmr getType();

    boolean isRepeated();

    int getNumber();
}
