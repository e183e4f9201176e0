/*
 * Reports whether a field is required, its number value and its default.
 */
package app.measurement;

public interface FieldInfo {
    boolean isRequired();

    int getNumberValue();

    FieldDefault getDefault();
}
