// Stand-in for the measurement SDK's unsafe field access (w1_2): reads and writes an object
// field at a raw field offset, through sun.misc.Unsafe.
package com.google.android.gms.internal.measurement;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class w1_2 {
    public static final w1_2 c = new w1_2();
    private static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static Object j(Object obj, long offset) {
        return UNSAFE.getObject(obj, offset);
    }

    public final void p(Object obj, long offset, Object value) {
        UNSAFE.putObject(obj, offset, value);
    }
}
