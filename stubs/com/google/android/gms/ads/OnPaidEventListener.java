// Stand-in for Google Mobile Ads' OnPaidEventListener (not served). app.ads.AdInfo only takes one in
// setOnPaidEventListener and nothing reports paid events, so it declares no callback.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
}
