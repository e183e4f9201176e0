/*
 * Wraps one of three measurement-service calls as a ServiceTask: taskType 0 sends a consent
 * Bundle, 1 asks for the current screen name, 2 reports an activity pause. Each constructor hands
 * a ServiceHost and true to the ServiceTask base. callService() reads the host's service field
 * when the task runs, not when it is built, so whatever service is bound at run time is used.
 */
package app.measurement;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.Objects;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.IAppMeasurementDynamiteService;
import com.google.android.gms.internal.measurement.ServiceTask;

/**
 * One task class for three calls. The constructor used fixes taskType, and callService() and onFailure() switch on
 * it to cast target and argument back.
 */
public final class CallbackTask extends ServiceTask {
    public final int taskType;
    public final Object target;
    public final Object argument;

    /**
     * Passes target.host to the base, so this task is tied to the same host that the callbacks
     * object holds.
     */
    public CallbackTask(ActivityCallbacks target, Activity argument) {
        super(target.host, true);
        this.taskType = 2;
        this.target = target;
        this.argument = argument;
    }

    public CallbackTask(ServiceHost target, ScreenCallback argument) {
        super(target, true);
        this.taskType = 1;
        this.target = target;
        this.argument = argument;
    }

    public CallbackTask(ServiceHost target, Bundle argument) {
        super(target, true);
        this.taskType = 0;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void callService() throws RemoteException {
        // The casts below are valid only because each constructor pairs its taskType with matching
        // target and argument types.
        switch (this.taskType) {
            case 0:
                IAppMeasurementDynamiteService service = ((ServiceHost) this.target).service;
                // Throws NullPointerException with the message "null reference" if the host has no
                // service yet.
                Objects.requireNonNull(service, "null reference");
                // Consent carries timeMillis, while the pause in the default branch carries
                // elapsedRealtime; both are inherited from ServiceTask.
                service.setConsent((Bundle) this.argument, this.timeMillis);
                return;
            case 1:
                IAppMeasurementDynamiteService service1 = ((ServiceHost) this.target).service;
                Objects.requireNonNull(service1, "null reference");
                service1.getCurrentScreenName((ScreenCallback) this.argument);
                return;
            // Handles taskType 2, the only value the constructors set besides 0 and 1.
            default:
                IAppMeasurementDynamiteService service2 = ((ActivityCallbacks) this.target).host.service;
                Objects.requireNonNull(service2, "null reference");
                Activity activity = (Activity) this.argument;
                // The activity is wrapped with ObjectWrapper.wrap before it is passed to the
                // service interface.
                service2.onActivityPaused(ObjectWrapper.wrap(activity), this.elapsedRealtime);
                return;
        }
    }

    @Override
    public void onFailure() {
        switch (this.taskType) {
            // Only the screen-name task answers its callback, with null, when onFailure() runs. The other
            // types do nothing.
            case 1:
                ((ScreenCallback) this.argument).onResult(null);
                return;
            default:
                return;
        }
    }
}
