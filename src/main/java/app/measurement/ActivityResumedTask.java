/*
 * Forwards an activity-resumed event to the measurement service: callService wraps the held
 * activity with ObjectWrapper and passes the base task's elapsedRealtime.
 */
package app.measurement;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.IAppMeasurementDynamiteService;
import com.google.android.gms.internal.measurement.ServiceTask;

import java.util.Objects;

public final class ActivityResumedTask extends ServiceTask {
    public final Activity activity;

    public ActivityResumedTask(ActivityCallbacks holder, Activity activity) {
        super(holder.host, true);
        this.activity = activity;
    }

    @Override
    public final void callService() throws RemoteException {
        IAppMeasurementDynamiteService service = this.host.service;
        // Throws NullPointerException with "null reference" when no service is bound.
        Objects.requireNonNull(service, "null reference");
        service.onActivityResumed(ObjectWrapper.wrap(this.activity), this.elapsedRealtime);
    }
}
