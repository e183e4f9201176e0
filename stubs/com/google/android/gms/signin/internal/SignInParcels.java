// Access to the package-private constructors of the served play-services-base parcelables zaa
// (AuthAccountResult), zai (SignInRequest) and zak (SignInResponse), which the SDK's own creators
// call from inside this package; the creators in package signin build them through here.
package com.google.android.gms.signin.internal;

import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;

public final class SignInParcels {

    private SignInParcels() {
    }

    public static zaa newZaa(int versionCode, int connectionResultCode, Intent resolution) {
        return new zaa(versionCode, connectionResultCode, resolution);
    }

    public static zai newZai(int versionCode, zat request) {
        return new zai(versionCode, request);
    }

    public static zak newZak(int versionCode, ConnectionResult result, zav response) {
        return new zak(versionCode, result, response);
    }
}
