package app.measurement;

import android.os.RemoteException;

import java.util.Objects;

public final class ClearUserPropertyTask extends com.google.android.gms.internal.measurement.s_2 {
    public final String name;

    public ClearUserPropertyTask(ServiceHost host, String name) {
        super(host, true);
        this.name = name;
    }

    @Override
    public final void a() throws RemoteException {
        com.google.android.gms.internal.measurement.k_2 service = this.host.service;
        Objects.requireNonNull(service, "null reference");
        service.clearConditionalUserProperty(this.name);
    }
}
