/*
 * Writes are fire-and-forget: they only queue a task. Reads go through query, which queues a task
 * that answers a fresh ScreenCallback and blocks the caller until that answer or a timeout; each
 * read then falls back to a default. Listener wrappers live in a map guarded by its own lock.
 */
package app.measurement;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import api.EventListener;

import com.google.android.gms.internal.measurement.IAppMeasurementDynamiteService;
import com.google.android.gms.internal.measurement.ServiceTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Client side of the measurement service. Every call to the service runs as a task, in order, on
 * one background thread; InitTask, queued first, connects the service.
 */
public final class ServiceHost {
    static final String TAG = "ServiceHost";

    /**
     * Core size 0 with an unbounded queue never starts a second thread: the first task starts one
     * worker, later tasks wait behind it in FIFO order, and the worker exits after 30 idle seconds
     * and is recreated by the next task.
     */
    public final ExecutorService executor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    /** Null until InitTask connects the service. */
    public volatile IAppMeasurementDynamiteService service;
    /** Set when start-up failed; the tasks then skip the service. */
    public volatile boolean failed;
    private final Map<EventListener, MeasurementListener> listeners = new HashMap<>();
    private int eventIds;

    public ServiceHost(Context context, Bundle params) {
        executor.execute(new InitTask(this, null, null, context, params));
        Context app = context.getApplicationContext();
        // A context whose application context is not an Application gets no lifecycle callbacks.
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(new ActivityCallbacks(this));
        }
    }

    /** A fatal error stops all later calls to the service. */
    public void handleError(Exception e, boolean fatal, boolean dataLost) {
        // OR-ing keeps failed true once it is set; a later non-fatal error never clears it.
        failed |= fatal;
        Log.w(TAG, fatal ? "Data collection startup failed. No data will be collected." : dataLost ? "Error with data collection. Data lost." : "Error with data collection.", e);
    }

    public void registerListener(EventListener listener) {
        MeasurementListener forward;
        synchronized (listeners) {
            // A listener registered twice keeps its first wrapper and queues nothing more.
            if (listeners.containsKey(listener)) {
                return;
            }
            // Each listener gets a new wrapper. The map keeps it, so unregistering passes the same
            // object that was queued at registration.
            forward = listener::onEvent;
            listeners.put(listener, forward);
        }
        executor.execute(new EndExposureTask(this, forward));
    }

    public void unregisterListener(EventListener listener) {
        MeasurementListener forward;
        synchronized (listeners) {
            forward = listeners.remove(listener);
        }
        // An unknown or already removed listener queues no task.
        if (forward == null) {
            return;
        }
        executor.execute(new ServiceTask(this, true) {
            @Override
            public void callService() throws RemoteException {
                Objects.requireNonNull(service, "null reference").unregisterOnMeasurementEventListener(forward);
            }
        });
    }

    public void logEventInternal(String origin, String name, Bundle params, boolean z, boolean z2, Long timestamp) {
        executor.execute(new LogEventTask(this, timestamp, origin, name, params, z, z2));
    }

    public int getMaxUserProperties(String origin) {
        Bundle result = query(10000L, (service, callback) -> service.getMaxUserProperties(origin, callback));
        // No answer within 10 seconds, or a failed start-up, gives 25.
        return result == null ? 25 : result.getInt(ScreenCallback.KEY);
    }

    public List<Bundle> getConditionalUserProperties(String origin, String namePrefix) {
        Bundle result = query(5000L, (service, callback) -> service.getConditionalUserProperties(origin, namePrefix, callback));
        List<Bundle> properties = result == null ? null : result.getParcelableArrayList(ScreenCallback.KEY);
        // Never null: no answer, or no list under the key, gives an empty list.
        return properties == null ? new ArrayList<>() : properties;
    }

    public Map<String, Object> getUserProperties(String origin, String namePrefix, boolean includeInternal) {
        Bundle result = query(5000L, (service, callback) -> service.getUserProperties(origin, namePrefix, includeInternal, callback));
        Map<String, Object> properties = new HashMap<>();
        if (result != null) {
            // Each bundle entry is copied over as it is; no answer gives an empty map.
            for (String key : result.keySet()) {
                properties.put(key, result.get(key));
            }
        }
        return properties;
    }

    /** The service's next event id, or a random one when the service does not answer. */
    public long generateEventId() {
        Bundle result = query(500L, (service, callback) -> service.generateEventId(callback));
        if (result != null) {
            return result.getLong(ScreenCallback.KEY);
        }
        synchronized (this) {
            // The fallback is a Random seeded from nanoTime XOR currentTimeMillis, plus the
            // incremented counter, so two calls that get the same seed still return different ids.
            return new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++eventIds;
        }
    }

    /** Runs one read on the service as a task and waits up to timeoutMs for its answer. */
    private Bundle query(long timeoutMs, Query query) {
        // Each query gets a new callback, so a late answer to a timed-out query cannot reach a
        // later one.
        ScreenCallback callback = new ScreenCallback();
        executor.execute(new ServiceTask(this, true) {
            @Override
            public void callService() throws RemoteException {
                query.run(Objects.requireNonNull(service, "null reference"), callback);
            }

            @Override
            public void onFailure() {
                callback.onResult(null);
            }
        });
        return callback.awaitBundle(timeoutMs);
    }

    /**
     * Lets the lambdas above throw RemoteException, which ServiceTask.run catches and reports.
     */
    private interface Query {
        void run(IAppMeasurementDynamiteService service, ScreenCallback callback) throws RemoteException;
    }
}
