// Stand-in for the measurement SDK's event message (k0_2): its static mutators store each value
// under the field name of the EventBuilder method that calls them, its clears remove them, and its
// getters read them back (the proto default when unset); plus the four repeated fields.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the scalar fields in one map keyed by name and the repeated fields in array lists, so
 * copy() duplicates the map and lists but shares their elements, and a getter falls back to the
 * proto default only for a key never put.
 */
public final class k0_2 implements j1_2.Copyable<k0_2> {
    private static final k0_2 DEFAULT = new k0_2();

    private final Map<String, Object> fields = new HashMap<>();
    private final List<f0_2> items = new ArrayList<>();
    private final List<o0_2> params = new ArrayList<>();
    private final List<d0_2> entries = new ArrayList<>();
    private final List<Integer> ids = new ArrayList<>();

    public static k0_2 A1() {
        return DEFAULT;
    }

    @Override
    public k0_2 copy() {
        k0_2 copy = new k0_2();
        copy.fields.putAll(fields);
        copy.items.addAll(items);
        copy.params.addAll(params);
        copy.entries.addAll(entries);
        copy.ids.addAll(ids);
        return copy;
    }

    private Object field(String name, Object unset) {
        return fields.containsKey(name) ? fields.get(name) : unset;
    }

    private static <T> void addAll(List<T> list, Iterable<? extends T> values) {
        for (T value : values) {
            list.add(value);
        }
    }

    /**
     * A null value is stored as given, so D1, u or v later return null instead of the empty
     * default, whereas protobuf lite setters throw NullPointerException on null.
     */
    public static void a0(k0_2 m, String v) { m.fields.put("name", v); }
    public static void I0(k0_2 m, String v) { m.fields.put("tag", v); }
    public static void O(k0_2 m, String v) { m.fields.put("origin", v); }
    public static void K0(k0_2 m, String v) { m.fields.put("trigger", v); }
    public static void N0(k0_2 m, String v) { m.fields.put("key", v); }
    public static void T(k0_2 m, String v) { m.fields.put("description", v); }
    public static void M0(k0_2 m, String v) { m.fields.put("host", v); }
    public static void O0(k0_2 m, String v) { m.fields.put("regionCode", v); }
    public static void t0(k0_2 m, String v) { m.fields.put("alias", v); }
    public static void J0(k0_2 m, String v) { m.fields.put("path", v); }
    public static void I(k0_2 m, String v) { m.fields.put("build", v); }
    public static void g0(k0_2 m, String v) { m.fields.put("note", v); }
    public static void s0(k0_2 m, String v) { m.fields.put("unit", v); }
    public static void c0(k0_2 m, String v) { m.fields.put("category", v); }
    public static void Q(k0_2 m, boolean v) { m.fields.put("enabled", v); }
    public static void d0(k0_2 m, boolean v) { m.fields.put("sampled", v); }
    public static void F0(k0_2 m, long v) { m.fields.put("startTime", v); }
    public static void D0(k0_2 m, long v) { m.fields.put("endTime", v); }
    public static void B0(k0_2 m, long v) { m.fields.put("timestamp", v); }
    public static void M(k0_2 m, long v) { m.fields.put("duration", v); }
    public static void k0(k0_2 m, long v) { m.fields.put("batchSize", v); }
    public static void Y(k0_2 m, long v) { m.fields.put("expiry", v); }
    public static void L(k0_2 m, long v) { m.fields.put("weight", v); }
    public static void C0(k0_2 m, long v) { m.fields.put("retryDelay", v); }
    public static void E(k0_2 m, long v) { m.fields.put("rate", v); }
    public static void P0(k0_2 m, long v) { m.fields.put("deadline", v); }
    public static void G(k0_2 m, int v) { m.fields.put("total", v); }
    public static void L0(k0_2 m, int v) { m.fields.put("priority", v); }
    public static void h0(k0_2 m, int v) { m.fields.put("level", v); }
    public static void Z(k0_2 m, int v) { m.fields.put("index", v); }
    public static void w0(k0_2 m, int v) { m.fields.put("mode", v); }
    public static void z0(k0_2 m, int v) { m.fields.put("format", v); }

    public static void H0(k0_2 m) { m.params.clear(); }
    public static void i0(k0_2 m) { m.fields.remove("name"); }
    public static void X(k0_2 m) { m.entries.clear(); }
    public static void f0(k0_2 m) { m.fields.remove("enabled"); m.fields.remove("sampled"); }
    public static void F(k0_2 m) { m.fields.remove("limit"); }
    public static void v0(k0_2 m) { m.fields.remove("retryDelay"); }
    public static void b0(k0_2 m) { m.fields.remove("origin"); }
    public static void S(k0_2 m) { m.fields.remove("status"); }
    public static void G0(k0_2 m) { m.fields.remove("device"); }
    public static void E0(k0_2 m) { m.fields.remove("session"); }
    public static void P(k0_2 m) { m.fields.remove("owner"); }
    public static void j0(k0_2 m) { m.fields.remove("trace"); }
    public static void clearVersion(k0_2 m) { m.fields.remove("version"); }

    public static void x0(k0_2 m, int index, o0_2 v) { m.params.set(index, v); }
    public static void y0(k0_2 m, o0_2 v) { m.params.add(v); }
    public static void K(k0_2 m, f0_2 v) { m.items.add(v); }
    public static void H(k0_2 m, int index, f0_2 v) { m.items.set(index, v); }
    /**
     * Null elements are appended as they are, whereas protobuf lite's addAll throws
     * NullPointerException on a null element.
     */
    public static void e0(k0_2 m, Iterable<? extends d0_2> values) { addAll(m.entries, values); }
    public static void u0(k0_2 m, Iterable<? extends f0_2> values) { addAll(m.items, values); }
    public static void J(k0_2 m, Iterable<? extends Integer> values) { addAll(m.ids, values); }

    public int i1() { return items.size(); }
    public o0_2 B1(int index) { return params.get(index); }
    public String D1() { return (String) field("name", ""); }
    public String u() { return (String) field("regionCode", ""); }
    public String v() { return (String) field("origin", ""); }
    public List<f0_2> C() { return items; }
    public List<o0_2> D() { return params; }
    public int m1() { return params.size(); }
    public long r1() { return (Long) field("startTime", 0L); }
    public long v1() { return (Long) field("endTime", 0L); }
    public f0_2 y1(int index) { return items.get(index); }
}
