// Stand-in for the binder stub of the measurement SDK's remote service (play-services-measurement):
// a service object registers itself under the interface name, and asInterface finds it again.
package com.google.android.gms.internal.measurement;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class j_2 extends Binder implements k_2 {
    static final String DESCRIPTOR = "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService";

    public j_2() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Returns the service behind the binder, or null when the binder holds none. */
    public static k_2 asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof k_2 ? (k_2) local : null;
    }
}
