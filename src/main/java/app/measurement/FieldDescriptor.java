/*
 * Describes a field by type, repetition and number, comparable with descriptors of the same type.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.FieldType;

public interface FieldDescriptor<T extends FieldDescriptor<T>> extends Comparable<T> {
    FieldType getType();

    boolean isRepeated();

    int getNumber();
}
