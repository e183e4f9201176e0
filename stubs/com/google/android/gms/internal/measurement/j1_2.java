// Stand-in for the measurement SDK's message builder base (j1_2): holds the message in b and,
// while c is set, the builder must copy it (d()) before writing, so a default instance or a
// built message is never changed. b() builds: it hands out the message and sets c again.
package com.google.android.gms.internal.measurement;

public class j1_2<M extends j1_2.Copyable<M>, B> {
    /** A message that can copy itself. */
    public interface Copyable<M> {
        M copy();
    }

    public M b;
    public boolean c;

    public j1_2(M defaultInstance) {
        this.b = defaultInstance;
        this.c = true;
    }

    public final void d() {
        b = b.copy();
    }

    public final M b() {
        c = true;
        return b;
    }
}
