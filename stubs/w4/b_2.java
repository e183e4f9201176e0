// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (not served; obfuscated name w4.b_2):
// a = failed to load, b = loaded.
package w4;

public abstract class b_2 {
    public void a(com.google.android.gms.ads.c_2 error) {
    }

    public void b(Object ad) {
    }
}
