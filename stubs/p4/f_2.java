// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served; obfuscated name p4.f_2):
// a = clicked, b = dismissed, c = failed to show, d = shown.
package p4;

public abstract class f_2 {
    public void a() {
    }

    public void b() {
    }

    public void c(com.google.android.gms.ads.a_2 error) {
    }

    public void d() {
    }
}
