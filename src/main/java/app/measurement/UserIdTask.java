/*
 * One ServiceTask class serves two service calls, chosen by which constructor ran. The String
 * constructor sends the user id with the wall-clock time captured at construction; the callback
 * constructor asks for the app id and answers the ScreenCallback.
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.IAppMeasurementDynamiteService;
import com.google.android.gms.internal.measurement.ServiceTask;

import java.util.Objects;

/** Kind 0 sets the user id; kind 1 asks for the GMP app id. */
public final class UserIdTask extends ServiceTask {
    public final Object argument;
    public final int kind;

    public UserIdTask(ServiceHost host, String userId) {
        super(host, true);
        this.kind = 0;
        this.argument = userId;
    }

    public UserIdTask(ServiceHost host, ScreenCallback callback) {
        super(host, true);
        this.kind = 1;
        this.argument = callback;
    }

    @Override
    public final void callService() throws RemoteException {
        IAppMeasurementDynamiteService service = this.host.service;
        Objects.requireNonNull(service, "null reference");
        if (this.kind == 0) {
            // The type of argument is fixed by kind, so each cast matches the constructor that set
            // it.
            service.setUserId((String) this.argument, this.timeMillis);
        } else {
            service.getGmpAppId((ScreenCallback) this.argument);
        }
    }

    @Override
    public void onFailure() {
        // Only kind 1 has a waiter to release; a failed user-id write has no one to answer.
        if (this.kind == 1) {
            ((ScreenCallback) this.argument).onResult(null);
        }
    }
}
