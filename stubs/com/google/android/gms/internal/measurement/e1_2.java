// Stand-in for the measurement SDK's array-backed byte string (e1_2): the bytes of the array a,
// from offset b() on.
package com.google.android.gms.internal.measurement;

public class e1_2 extends zzix {
    protected final byte[] a;

    public e1_2(byte[] bytes) {
        this.a = bytes;
    }

    @Override
    public int zzd() {
        return a.length;
    }

    public int b() {
        return 0;
    }

    @Override
    public byte zza(int index) {
        return a[b() + index];
    }

    @Override
    public byte zzb(int index) {
        return a[b() + index];
    }
}
