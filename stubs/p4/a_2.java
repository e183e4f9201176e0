// Stand-in for Google Mobile Ads' AdListener (not served; obfuscated name p4.a_2):
// b = closed, c = failed to load, d = impression, Q = clicked.
package p4;

public abstract class a_2 {
    public void b() {
    }

    public void c(com.google.android.gms.ads.c_2 error) {
    }

    public void d() {
    }

    public void Q() {
    }
}
