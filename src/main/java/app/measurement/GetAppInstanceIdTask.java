/*
 * Asks the measurement service for the app instance id, which arrives through the ScreenCallback.
 * On failure the callback gets null, so the caller still receives an answer.
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.IAppMeasurementDynamiteService;
import com.google.android.gms.internal.measurement.ServiceTask;

import java.util.Objects;

public final class GetAppInstanceIdTask extends ServiceTask {
    public final ScreenCallback callback;

    public GetAppInstanceIdTask(ServiceHost host, ScreenCallback callback) {
        super(host, true);
        this.callback = callback;
    }

    @Override
    public final void callService() throws RemoteException {
        IAppMeasurementDynamiteService service = this.host.service;
        // Throws NullPointerException with "null reference" when no service is bound.
        Objects.requireNonNull(service, "null reference");
        service.getAppInstanceId(this.callback);
    }

    @Override
    public void onFailure() {
        this.callback.onResult(null);
    }
}
