package app.measurement;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.Objects;

public final class SaveInstanceStateTask extends com.google.android.gms.internal.measurement.s_2 {
    public final Activity activity;
    public final ScreenCallback callback;

    public SaveInstanceStateTask(ActivityCallbacks holder, Activity activity, ScreenCallback callback) {
        super(holder.host, true);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void a() throws RemoteException {
        com.google.android.gms.internal.measurement.k_2 service = this.host.service;
        Objects.requireNonNull(service, "null reference");
        service.onActivitySaveInstanceState(ObjectWrapper.wrap(this.activity), this.callback, this.b);
    }

    @Override
    public void b() {
        this.callback.onResult(null);
    }
}
