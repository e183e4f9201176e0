/*
 * Sends one event to the measurement service, holding its origin, name and params plus the z and
 * z2 flags, which pass unchanged to logEvent.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.IAppMeasurementDynamiteService;
import com.google.android.gms.internal.measurement.ServiceTask;

import java.util.Objects;

public final class LogEventTask extends ServiceTask {
    public final Long timestamp;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean z;
    public final boolean z2;

    public LogEventTask(ServiceHost host, String origin, String name, Bundle params) {
        // The short form passes no timestamp and true for both z and z2.
        this(host, null, origin, name, params, true, true);
    }

    public LogEventTask(ServiceHost host, Long timestamp, String origin, String name, Bundle params, boolean z, boolean z2) {
        super(host, true);
        this.timestamp = timestamp;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.z = z;
        this.z2 = z2;
    }

    @Override
    public final void callService() throws RemoteException {
        IAppMeasurementDynamiteService service = this.host.service;
        // Throws NullPointerException with "null reference" when no service is bound.
        Objects.requireNonNull(service, "null reference");
        // Without a given timestamp the event takes the time the task was built.
        service.logEvent(this.origin, this.name, this.params, this.z, this.z2, this.timestamp == null ? this.timeMillis : this.timestamp);
    }
}
