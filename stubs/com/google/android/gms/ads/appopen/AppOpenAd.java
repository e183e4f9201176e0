// Stand-in for Google Mobile Ads' AppOpenAd (not served); a_2 is its obfuscated load callback.
package com.google.android.gms.ads.appopen;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class AppOpenAd extends FullScreenAd {
    private AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, a_2 callback) {
        request.answer(adUnitId, () -> callback.b(new AppOpenAd(adUnitId)), callback::a);
    }

    /** AppOpenAdLoadCallback: a = failed to load, b = loaded. */
    public abstract static class a_2 {
        public void a(com.google.android.gms.ads.c_2 error) {
        }

        public void b(Object ad) {
        }
    }
}
