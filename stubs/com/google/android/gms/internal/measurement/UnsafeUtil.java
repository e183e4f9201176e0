// Stand-in for the measurement SDK's unsafe field access (UnsafeUtil): reads and writes an object
// field at a raw field offset, through sun.misc.Unsafe.
package com.google.android.gms.internal.measurement;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class UnsafeUtil {
    private static final Unsafe UNSAFE;

    static {
        // If Unsafe cannot be reached, this stub fails class initialisation, whereas protobuf's
        // UnsafeUtil leaves it null and reports no unsafe support.
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static Object getObject(Object obj, long offset) {
        return UNSAFE.getObject(obj, offset);
    }

    public static void putObject(Object obj, long offset, Object value) {
        UNSAFE.putObject(obj, offset, value);
    }
}
