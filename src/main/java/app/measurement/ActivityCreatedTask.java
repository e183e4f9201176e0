/*
 * Forwards an activity-created event to the measurement service, keeping the activity and its
 * saved-state Bundle until callService runs. callService wraps the activity with ObjectWrapper for
 * the binder call and passes the elapsedRealtime held by the ServiceTask base.
 */
package app.measurement;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.IAppMeasurementDynamiteService;
import com.google.android.gms.internal.measurement.ServiceTask;

import java.util.Objects;

public final class ActivityCreatedTask extends ServiceTask {
    public final Bundle savedState;
    public final Activity activity;

    public ActivityCreatedTask(ActivityCallbacks holder, Bundle savedState, Activity activity) {
        super(holder.host, true);
        this.savedState = savedState;
        this.activity = activity;
    }

    @Override
    public final void callService() throws RemoteException {
        IAppMeasurementDynamiteService service = this.host.service;
        // With no bound service this throws NullPointerException with the message "null
        // reference".
        Objects.requireNonNull(service, "null reference");
        service.onActivityCreated(ObjectWrapper.wrap(this.activity), this.savedState, this.elapsedRealtime);
    }
}
