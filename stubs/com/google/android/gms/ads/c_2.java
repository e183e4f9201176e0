// Stand-in for Google Mobile Ads' LoadAdError (not served; obfuscated name c_2).
package com.google.android.gms.ads;

public class c_2 extends a_2 {
    public c_2(int code, String message, String domain) {
        super(code, message, domain);
    }
}
