/*
 * Queued measurement-service task that makes one of three remote calls, chosen by its constructor:
 * ending an ad unit exposure, registering a measurement event listener, or reporting that an
 * activity was destroyed. The constructor records the service holder, the argument and a kind
 * code. callService uses the kind code to pick the casts and the call. The ad and activity calls
 * pass the task's elapsedRealtime, and the service reference is fetched only when the task runs.
 */
package app.measurement;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.IAppMeasurementDynamiteService;
import com.google.android.gms.internal.measurement.ServiceTask;

import java.util.Objects;

public final class EndExposureTask extends ServiceTask {
    public final Object source;
    public final Object argument;
    // Selects the service call: 0 ad exposure, 1 listener, 2 activity destroyed.
    public final int kind;

    public EndExposureTask(ServiceHost host, MeasurementListener listener) {
        super(host, true);
        // Kind codes follow the call, not the constructor order, so this first constructor is kind
        // 1.
        this.kind = 1;
        this.source = host;
        this.argument = listener;
    }

    public EndExposureTask(ServiceHost host, String adUnitId) {
        super(host, true);
        this.kind = 0;
        this.source = host;
        this.argument = adUnitId;
    }

    public EndExposureTask(ActivityCallbacks holder, Activity activity) {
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
                // A service that is still null at run time raises NullPointerException here.
                Objects.requireNonNull(service, "null reference");
                service.onActivityDestroyed(com.google.android.gms.dynamic.ObjectWrapper.wrap((Activity)this.argument), this.elapsedRealtime);
            } else {
                service = ((ServiceHost)this.source).service;
                Objects.requireNonNull(service, "null reference");
                service.registerOnMeasurementEventListener((MeasurementListener)this.argument);
            }
        } else {
            service = ((ServiceHost)this.source).service;
            Objects.requireNonNull(service, "null reference");
            service.endAdUnitExposure((String)this.argument, this.elapsedRealtime);
        }

    }
}
