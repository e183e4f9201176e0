// Stand-in for the measurement SDK's field-type enum (FieldType): the wire types a field descriptor reports.
package com.google.android.gms.internal.measurement;

public enum FieldType {
    DOUBLE, FLOAT, INT64, UINT64, INT32, FIXED64, FIXED32, BOOL, STRING, GROUP, MESSAGE, BYTES, UINT32, ENUM,
    SFIXED32, SFIXED64, SINT32, SINT64
}
