/*
 * Queued measurement-service task that makes one of three remote calls, chosen by the constructor
 * that built it: beginning an ad unit exposure, requesting the current screen class, or reporting
 * that an activity stopped. Each constructor stores the object that holds the service, the call's
 * argument and a kind code. callService uses the kind code to cast both values back. The ad and
 * activity calls pass the task's elapsedRealtime. onFailure answers a pending screen-class
 * callback so that it still gets a result.
 */
package app.measurement;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.IAppMeasurementDynamiteService;
import com.google.android.gms.internal.measurement.ServiceTask;

import java.util.Objects;

public final class BeginExposureTask extends ServiceTask {
    public final Object source;
    public final Object argument;
    // Selects the service call: 0 ad exposure, 1 screen class, 2 activity stopped.
    public final int kind;

    public BeginExposureTask(ServiceHost host, String adUnitId) {
        super(host, true);
        this.kind = 0;
        this.source = host;
        this.argument = adUnitId;
    }

    public BeginExposureTask(ServiceHost host, ScreenCallback callback) {
        super(host, true);
        this.kind = 1;
        this.source = host;
        this.argument = callback;
    }

    /**
     * Activity events reach the service through the callbacks holder's host, which callService
     * reads again at call time.
     */
    public BeginExposureTask(ActivityCallbacks holder, Activity activity) {
        super(holder.host, true);
        this.kind = 2;
        this.source = holder;
        this.argument = activity;
    }

    public final void callService() throws RemoteException {
        int kind = this.kind;
        IAppMeasurementDynamiteService service;
        if (kind != 0) {
            if (kind != 1) {
                service = ((ActivityCallbacks)this.source).host.service;
                // The service reference is read when the task runs, not when it is built. A null
                // reference raises NullPointerException with this message.
                Objects.requireNonNull(service, "null reference");
                service.onActivityStopped(com.google.android.gms.dynamic.ObjectWrapper.wrap((Activity)this.argument), this.elapsedRealtime);
            } else {
                service = ((ServiceHost)this.source).service;
                Objects.requireNonNull(service, "null reference");
                service.getCurrentScreenClass((ScreenCallback)this.argument);
            }
        } else {
            service = ((ServiceHost)this.source).service;
            Objects.requireNonNull(service, "null reference");
            service.beginAdUnitExposure((String)this.argument, this.elapsedRealtime);
        }

    }

    /**
     * Only the screen-class request has something to release. Its callback is answered with null.
     */
    public void onFailure() {
        if (this.kind == 1) {
            ((ScreenCallback)this.argument).onResult(null);
        }
    }
}
