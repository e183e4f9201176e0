/*
 * Every task is built on the caller's thread and run on ServiceHost's executor. run() ends in
 * onFailure whenever the call is skipped or throws, so callback holders are always answered.
 */
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.os.SystemClock;

import app.measurement.ServiceHost;

/**
 * Base of the measurement tasks that the host queues on its executor. The timestamps are taken
 * when the task is built: timeMillis is wall-clock time, elapsedRealtime is elapsed realtime.
 */
public abstract class ServiceTask implements Runnable {
    public final long timeMillis;
    public final long elapsedRealtime;
    public final boolean reportFailure;
    public final ServiceHost host;

    public ServiceTask(ServiceHost host, boolean reportFailure) {
        this.host = host;
        // Stamped at construction, so time spent waiting in the queue does not shift the time a
        // call reports.
        this.timeMillis = System.currentTimeMillis();
        this.elapsedRealtime = SystemClock.elapsedRealtime();
        this.reportFailure = reportFailure;
    }

    /** The call on the service. */
    public abstract void callService() throws RemoteException;

    /** Runs when callService() fails or is skipped; a task that holds a callback answers it here. */
    public void onFailure() {
    }

    @Override
    public final void run() {
        // After a failed start-up nothing reaches the service.
        if (host.failed) {
            onFailure();
            return;
        }
        try {
            callService();
        } catch (Exception e) {
            // The error is never fatal here, so one failing call does not stop later tasks;
            // reportFailure only selects the data-lost wording of the log.
            host.handleError(e, false, reportFailure);
            onFailure();
        }
    }
}
