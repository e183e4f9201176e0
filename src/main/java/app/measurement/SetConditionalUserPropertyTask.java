/*
 * Queued on ServiceHost's executor, this task passes the property Bundle to the service together
 * with the wall-clock time captured when the task was built. It answers no callback, so a failure
 * only reaches handleError's log.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.IAppMeasurementDynamiteService;
import com.google.android.gms.internal.measurement.ServiceTask;

import java.util.Objects;

public final class SetConditionalUserPropertyTask extends ServiceTask {
    public final Bundle property;

    public SetConditionalUserPropertyTask(ServiceHost host, Bundle property) {
        super(host, true);
        this.property = property;
    }

    @Override
    public final void callService() throws RemoteException {
        IAppMeasurementDynamiteService service = this.host.service;
        Objects.requireNonNull(service, "null reference");
        service.setConditionalUserProperty(this.property, this.timeMillis);
    }
}
