/*
 * Asks the measurement service to clear the conditional user property called name; callService
 * throws NullPointerException with "null reference" when no service is bound.
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.IAppMeasurementDynamiteService;
import com.google.android.gms.internal.measurement.ServiceTask;

import java.util.Objects;

public final class ClearUserPropertyTask extends ServiceTask {
    public final String name;

    public ClearUserPropertyTask(ServiceHost host, String name) {
        super(host, true);
        this.name = name;
    }

    @Override
    public final void callService() throws RemoteException {
        IAppMeasurementDynamiteService service = this.host.service;
        Objects.requireNonNull(service, "null reference");
        service.clearConditionalUserProperty(this.name);
    }
}
