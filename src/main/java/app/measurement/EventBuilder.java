/*
 * Fluent builder over the inherited b. Each setter, adder and clearer first runs one shared guard:
 * if c is set, it calls d() and resets c. It then hands b and its argument to a single static k0_2
 * method and returns this, so calls can chain. Getters skip the guard and read b directly. Both
 * constructors seed the superclass with k0_2.A1(). ItemBuilder and NestedBuilder arguments are
 * passed as the result of their b(), while o0_2 values go in as they are.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.j1_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.o0_2;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EventBuilder extends j1_2<k0_2, EventBuilder> {
    /**
     * Starts from k0_2.A1(), as the marker constructor does.
     */
    public EventBuilder() {
        super(k0_2.A1());
    }

    public final EventBuilder setName(String str) {
        // The guard runs before every write, and c is reset right after d(). So a chain of setters
        // calls d() at most once, until c is set true again outside this class.
        if (c) {
            d();
            c = false;
        }
        // The string goes to k0_2.a0 unchanged; this builder makes no null or length check of its
        // own.
        k0_2.a0(b, str);
        return this;
    }

    public final EventBuilder setEnabled(boolean z) {
        if (c) {
            d();
            c = false;
        }
        k0_2.Q(b, z);
        return this;
    }

    public final EventBuilder setTag(String str) {
        if (c) {
            d();
            c = false;
        }
        k0_2.I0(b, str);
        return this;
    }

    public final EventBuilder clearPayload() {
        if (c) {
            d();
            c = false;
        }
        k0_2.H0(b);
        return this;
    }

    public final EventBuilder setStartTime(long j) {
        if (c) {
            d();
            c = false;
        }
        k0_2.F0(b, j);
        return this;
    }

    public final EventBuilder setEndTime(long j) {
        if (c) {
            d();
            c = false;
        }
        k0_2.D0(b, j);
        return this;
    }

    /**
     * Getters skip the c/d() guard and read b as it stands.
     */
    public final int getCount() {
        return b.i1();
    }

    public final EventBuilder clearName() {
        if (c) {
            d();
            c = false;
        }
        k0_2.i0(b);
        return this;
    }

    /**
     * The DefaultConstructorMarker argument is ignored, so this gives the same starting state as
     * the no-argument constructor.
     */
    public EventBuilder(DefaultConstructorMarker marker) {
        super(k0_2.A1());
    }

    public final EventBuilder setOrigin(String str) {
        if (c) {
            d();
            c = false;
        }
        k0_2.O(b, str);
        return this;
    }

    public final EventBuilder setTotal(int i) {
        if (c) {
            d();
            c = false;
        }
        k0_2.G(b, i);
        return this;
    }

    public final EventBuilder setSampled(boolean z) {
        if (c) {
            d();
            c = false;
        }
        k0_2.d0(b, z);
        return this;
    }

    public final EventBuilder setTimestamp(long j) {
        if (c) {
            d();
            c = false;
        }
        k0_2.B0(b, j);
        return this;
    }

    public final EventBuilder setPriority(int i) {
        if (c) {
            d();
            c = false;
        }
        k0_2.L0(b, i);
        return this;
    }

    /**
     * The element at index i is written through k0_2.x0; no range check on i is made here.
     */
    public final EventBuilder setItem(int i, o0_2 item) {
        if (c) {
            d();
            c = false;
        }
        k0_2.x0(b, i, item);
        return this;
    }

    public final EventBuilder setTrigger(String str) {
        if (c) {
            d();
            c = false;
        }
        k0_2.K0(b, str);
        return this;
    }

    /**
     * Index lookups are delegated to b.B1, with no bounds check in this class.
     */
    public final o0_2 getItem(int i) {
        return b.B1(i);
    }

    public final String getLabel() {
        return b.D1();
    }

    public final String getRegion() {
        return b.u();
    }

    public final String getSource() {
        return b.v();
    }

    public final List<f0_2> getItemsList() {
        // The cast reaches the k0_2 list from C(). Wrapping it in Collections.unmodifiableList
        // makes add, set or remove through the returned list throw UnsupportedOperationException.
        return Collections.unmodifiableList(((k0_2) b).C());
    }

    /**
     * Same read-only wrapping as getItemsList, applied to D().
     */
    public final List<o0_2> getParamsList() {
        return Collections.unmodifiableList(((k0_2) b).D());
    }

    public final int getItemCount() {
        return b.m1();
    }

    public final long getStartTime() {
        return b.r1();
    }

    public final long getEndTime() {
        return b.v1();
    }

    public final f0_2 getEntry(int i) {
        return b.y1(i);
    }

    /**
     * The whole iterable goes to k0_2.e0 in one call; neither it nor its elements are checked
     * here.
     */
    public final EventBuilder addAllEntries(Iterable<? extends d0_2> iterable) {
        if (c) {
            d();
            c = false;
        }
        k0_2.e0(b, iterable);
        return this;
    }

    public final EventBuilder addAllParams(Iterable<? extends f0_2> iterable) {
        if (c) {
            d();
            c = false;
        }
        k0_2.u0(b, iterable);
        return this;
    }

    /**
     * Accepts an Iterable of any Integer subtype; the elements are passed through without unboxing
     * or checks here.
     */
    public final EventBuilder addAllIds(Iterable<? extends Integer> iterable) {
        if (c) {
            d();
            c = false;
        }
        k0_2.J(b, iterable);
        return this;
    }

    /**
     * Passes itemBuilder.b(), not the builder itself. A null itemBuilder throws
     * NullPointerException, but only after the guard has already run.
     */
    public final EventBuilder setConfig(ItemBuilder itemBuilder) {
        if (c) {
            d();
            c = false;
        }
        k0_2.K(b, itemBuilder.b());
        return this;
    }

    public final EventBuilder setKey(String str) {
        if (c) {
            d();
            c = false;
        }
        k0_2.N0(b, str);
        return this;
    }

    /**
     * setValue and setPayload both write through k0_2.y0. This one passes nestedBuilder.b(), so a
     * null nestedBuilder fails only after the guard.
     */
    public final EventBuilder setValue(NestedBuilder nestedBuilder) {
        if (c) {
            d();
            c = false;
        }
        k0_2.y0(b, nestedBuilder.b());
        return this;
    }

    public final EventBuilder setDescription(String str) {
        if (c) {
            d();
            c = false;
        }
        k0_2.T(b, str);
        return this;
    }

    /**
     * Same k0_2.y0 target as setValue, but the o0_2 is passed directly.
     */
    public final EventBuilder setPayload(o0_2 payload) {
        if (c) {
            d();
            c = false;
        }
        k0_2.y0(b, payload);
        return this;
    }

    public final EventBuilder setHost(String str) {
        if (c) {
            d();
            c = false;
        }
        k0_2.M0(b, str);
        return this;
    }

    /**
     * Clearers take only b and follow the same guard as the setters.
     */
    public final EventBuilder clearEntries() {
        if (c) {
            d();
            c = false;
        }
        k0_2.X(b);
        return this;
    }

    public final EventBuilder setRegionCode(String str) {
        if (c) {
            d();
            c = false;
        }
        k0_2.O0(b, str);
        return this;
    }

    public final EventBuilder clearFlags() {
        if (c) {
            d();
            c = false;
        }
        k0_2.f0(b);
        return this;
    }

    public final EventBuilder setLevel(int i) {
        if (c) {
            d();
            c = false;
        }
        k0_2.h0(b, i);
        return this;
    }

    public final EventBuilder clearLimit() {
        if (c) {
            d();
            c = false;
        }
        k0_2.F(b);
        return this;
    }

    public final EventBuilder setIndex(int i) {
        if (c) {
            d();
            c = false;
        }
        k0_2.Z(b, i);
        return this;
    }

    public final EventBuilder clearRetry() {
        if (c) {
            d();
            c = false;
        }
        k0_2.v0(b);
        return this;
    }

    /**
     * Long setters pass the value through unchanged; no range, sign or unit conversion happens
     * here.
     */
    public final EventBuilder setDuration(long j) {
        if (c) {
            d();
            c = false;
        }
        k0_2.M(b, j);
        return this;
    }

    public final EventBuilder clearSource() {
        if (c) {
            d();
            c = false;
        }
        k0_2.b0(b);
        return this;
    }

    public final EventBuilder setBatchSize(long j) {
        if (c) {
            d();
            c = false;
        }
        k0_2.k0(b, j);
        return this;
    }

    public final EventBuilder clearStatus() {
        if (c) {
            d();
            c = false;
        }
        k0_2.S(b);
        return this;
    }

    public final EventBuilder setAlias(String str) {
        if (c) {
            d();
            c = false;
        }
        k0_2.t0(b, str);
        return this;
    }

    public final EventBuilder clearDevice() {
        if (c) {
            d();
            c = false;
        }
        k0_2.G0(b);
        return this;
    }

    public final EventBuilder setExpiry(long j) {
        if (c) {
            d();
            c = false;
        }
        k0_2.Y(b, j);
        return this;
    }

    public final EventBuilder clearSession() {
        if (c) {
            d();
            c = false;
        }
        k0_2.E0(b);
        return this;
    }

    public final EventBuilder setPath(String str) {
        if (c) {
            d();
            c = false;
        }
        k0_2.J0(b, str);
        return this;
    }

    public final EventBuilder clearOwner() {
        if (c) {
            d();
            c = false;
        }
        k0_2.P(b);
        return this;
    }

    public final EventBuilder clearVersion() {
        if (c) {
            d();
            c = false;
        }
        k0_2.clearVersion(b);
        return this;
    }

    public final EventBuilder clearTrace() {
        if (c) {
            d();
            c = false;
        }
        k0_2.j0(b);
        return this;
    }

    public final EventBuilder setWeight(long j) {
        if (c) {
            d();
            c = false;
        }
        k0_2.L(b, j);
        return this;
    }

    public final EventBuilder setMode(int i) {
        if (c) {
            d();
            c = false;
        }
        k0_2.w0(b, i);
        return this;
    }

    public final EventBuilder setRetryDelay(long j) {
        if (c) {
            d();
            c = false;
        }
        k0_2.C0(b, j);
        return this;
    }

    public final EventBuilder setFormat(int i) {
        if (c) {
            d();
            c = false;
        }
        k0_2.z0(b, i);
        return this;
    }

    /**
     * Unlike setConfig, this also passes index i along with itemBuilder.b() to k0_2.H; no index
     * check is made here.
     */
    public final EventBuilder setNestedAt(int i, ItemBuilder itemBuilder) {
        if (c) {
            d();
            c = false;
        }
        k0_2.H(b, i, itemBuilder.b());
        return this;
    }

    public final EventBuilder setBuild(String str) {
        if (c) {
            d();
            c = false;
        }
        k0_2.I(b, str);
        return this;
    }

    public final EventBuilder setNote(String str) {
        if (c) {
            d();
            c = false;
        }
        k0_2.g0(b, str);
        return this;
    }

    public final EventBuilder setRate(long j) {
        if (c) {
            d();
            c = false;
        }
        k0_2.E(b, j);
        return this;
    }

    public final EventBuilder setUnit(String str) {
        if (c) {
            d();
            c = false;
        }
        k0_2.s0(b, str);
        return this;
    }

    public final EventBuilder setCategory(String str) {
        if (c) {
            d();
            c = false;
        }
        k0_2.c0(b, str);
        return this;
    }

    /**
     * Like every mutator, it returns this, so new EventBuilder().setName(n).setDeadline(t) builds
     * in one chain.
     */
    public final EventBuilder setDeadline(long j) {
        if (c) {
            d();
            c = false;
        }
        k0_2.P0(b, j);
        return this;
    }
}
