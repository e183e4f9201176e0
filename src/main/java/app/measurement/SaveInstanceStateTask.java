/*
 * Sends the activity, wrapped by ObjectWrapper, and a ScreenCallback to the service's
 * save-instance-state call, using the host that the ActivityCallbacks holder carries. The
 * elapsed-realtime stamp is taken when the task is built, not when the executor runs it.
 */
package app.measurement;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.IAppMeasurementDynamiteService;
import com.google.android.gms.internal.measurement.ServiceTask;

import java.util.Objects;

public final class SaveInstanceStateTask extends ServiceTask {
    public final Activity activity;
    public final ScreenCallback callback;

    public SaveInstanceStateTask(ActivityCallbacks holder, Activity activity, ScreenCallback callback) {
        super(holder.host, true);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void callService() throws RemoteException {
        IAppMeasurementDynamiteService service = this.host.service;
        Objects.requireNonNull(service, "null reference");
        service.onActivitySaveInstanceState(ObjectWrapper.wrap(this.activity), this.callback, this.elapsedRealtime);
    }

    @Override
    public void onFailure() {
        this.callback.onResult(null);
    }
}
