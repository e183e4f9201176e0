// Stand-in for the measurement SDK's field default (FieldDefault): what FieldInfo.getDefault() returns.
package app.measurement;

public interface FieldDefault {
}
