/*
 * Loads the measurement service from a Dynamite module, stores it on the ServiceHost, and
 * initializes it. The steps run in a fixed order: load, store, stop if null, read local and remote
 * versions, then call initialize with the context, parameters and the task's timeMillis. Every
 * failure goes to host.handleError with true and false.
 */
package app.measurement;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.measurement.IAppMeasurementDynamiteService;
import com.google.android.gms.internal.measurement.InitializationParams;
import com.google.android.gms.internal.measurement.ServiceTask;

import java.util.Objects;

import info.ContextInfo;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class InitTask extends ServiceTask {
    public final Context context;
    public final Bundle params;
    public final ServiceHost owner;

    public InitTask(ServiceHost host, String str, String str2, Context context, Bundle bundle) {
        super(host, true);
        this.owner = host;
        this.context = context;
        this.params = bundle;
    }

    @Override
    public final void callService() {
        InitializationParams initParams;
        try {
            Objects.requireNonNull(this.context, "null reference");
            ServiceHost host = this.owner;
            Context ctx = this.context;
            Objects.requireNonNull(host);
            IAppMeasurementDynamiteService service = null;
            try {
                // PREFER_HIGHEST_OR_LOCAL_VERSION lets DynamiteModule choose the highest available
                // module version.
                service = IAppMeasurementDynamiteService.Stub.asInterface(DynamiteModule.load(ctx, DynamiteModule.PREFER_HIGHEST_OR_LOCAL_VERSION, "com.google.android.gms.measurement.dynamite").instantiate("com.google.android.gms.measurement.internal.AppMeasurementDynamiteService"));
            } catch (DynamiteModule.LoadingException e1) {
                // A load failure is reported, and service stays null.
                host.handleError(e1, true, false);
            }
            // Assigned even when null, replacing any earlier service on the host.
            host.service = service;
            // Without a service there is nothing to initialize, so the task ends here.
            if (this.owner.service == null) {
                Objects.requireNonNull(this.owner);
                return;
            }
            int a = DynamiteModule.getLocalVersion(this.context, "com.google.android.gms.measurement.dynamite");
            int b = DynamiteModule.getRemoteVersion(this.context, "com.google.android.gms.measurement.dynamite");
            // The version is the larger of the two, and the flag is set when remote is older; e.g.
            // local 3, remote 2 gives 3 and true.
            initParams = new InitializationParams(46000L, Math.max(a, b), b < a, null, null, null, this.params, ContextInfo.read(this.context));
            IAppMeasurementDynamiteService connected = this.owner.service;
            Objects.requireNonNull(connected, "null reference");
            connected.initialize(ObjectWrapper.wrap(this.context), initParams, this.timeMillis);
        } catch (Exception e2) {
            this.owner.handleError(e2, true, false);
        }
    }
}
