// Stand-in for the measurement SDK's initialization parameters (play-services-measurement),
// the value the app hands to the service's initialize call.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class InitializationParams {
    public final long sdkVersion;
    public final long moduleVersion;
    public final boolean remoteBelowLocal;
    public final String zzd;
    public final String zze;
    public final String zzf;
    public final Bundle params;
    public final String gmpAppId;

    public InitializationParams(long sdkVersion, long moduleVersion, boolean remoteBelowLocal, String zzd, String zze, String zzf, Bundle params, String gmpAppId) {
        this.sdkVersion = sdkVersion;
        this.moduleVersion = moduleVersion;
        this.remoteBelowLocal = remoteBelowLocal;
        this.zzd = zzd;
        this.zze = zze;
        this.zzf = zzf;
        this.params = params;
        this.gmpAppId = gmpAppId;
    }
}
