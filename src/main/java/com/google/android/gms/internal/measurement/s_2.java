package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.os.SystemClock;

import app.measurement.ServiceHost;

/**
 * Base of the measurement tasks that the host queues on its executor. The timestamps are taken
 * when the task is built: a is wall-clock time, b is elapsed realtime.
 */
public abstract class s_2 implements Runnable {
    public final long a;
    public final long b;
    public final boolean c;
    public final ServiceHost host;

    public s_2(ServiceHost host, boolean reportFailure) {
        this.host = host;
        this.a = System.currentTimeMillis();
        this.b = SystemClock.elapsedRealtime();
        this.c = reportFailure;
    }

    /** The call on the service. */
    public abstract void a() throws RemoteException;

    /** Runs when a() fails or is skipped; a task that holds a callback answers it here. */
    public void b() {
    }

    @Override
    public final void run() {
        // After a failed start-up nothing reaches the service.
        if (host.failed) {
            b();
            return;
        }
        try {
            a();
        } catch (Exception e) {
            host.handleError(e, false, c);
            b();
        }
    }
}
