// Stand-in for Google Mobile Ads' NativeAd (not served): carries its texts and icon, and reports
// one impression to its AdListener.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.AdListener;

public class NativeAd {
    private final String adUnitId;
    private final AdListener listener;
    private boolean impressionRecorded;
    private boolean destroyed;

    public NativeAd(String adUnitId, AdListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    /**
     * Headline, body, call to action and icon are fixed values in this stub, unlike Google Mobile
     * Ads, where they come from the served ad.
     */
    public String getHeadline() {
        return "Test Ad";
    }

    public String getBody() {
        return "Native ad " + adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return new Image(new ColorDrawable(Color.rgb(66, 133, 244)));
    }

    void recordImpression() {
        if (!impressionRecorded && !destroyed) {
            impressionRecorded = true;
            if (listener != null) {
                listener.onAdImpression();
            }
        }
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
    }

    public static final class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
