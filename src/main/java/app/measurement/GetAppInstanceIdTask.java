package app.measurement;

import android.os.RemoteException;

import java.util.Objects;

public final class GetAppInstanceIdTask extends com.google.android.gms.internal.measurement.s_2 {
    public final ScreenCallback callback;

    public GetAppInstanceIdTask(ServiceHost host, ScreenCallback callback) {
        super(host, true);
        this.callback = callback;
    }

    @Override
    public final void a() throws RemoteException {
        com.google.android.gms.internal.measurement.k_2 service = this.host.service;
        Objects.requireNonNull(service, "null reference");
        service.getAppInstanceId(this.callback);
    }

    @Override
    public void b() {
        this.callback.onResult(null);
    }
}
