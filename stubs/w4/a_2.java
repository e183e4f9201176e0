// Stand-in for Google Mobile Ads' InterstitialAd (not served; obfuscated name w4.a_2).
package w4;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class a_2 extends FullScreenAd {
    private a_2(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, b_2 callback) {
        request.answer(adUnitId, () -> callback.b(new a_2(adUnitId)), callback::a);
    }
}
