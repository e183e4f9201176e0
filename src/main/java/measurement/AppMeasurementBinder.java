/*
 * Implements IAppMeasurement by forwarding every call to one ServiceHost. There are three call
 * styles. Writes such as setUserId, logEvent and the conditional-property calls wrap their
 * arguments in a task and post it to host.executor, returning before it runs. Plain reads,
 * listener registration, logEventInternal and generateEventId call the host directly on the
 * caller's thread. The string getters post a task that carries a fresh ScreenCallback, then block
 * in awaitResult with a bound of 50 for getAppInstanceId and 500 for the others.
 */
package measurement;

import app.measurement.CallbackTask;
import app.measurement.ClearUserPropertyTask;
import app.measurement.GetAppInstanceIdTask;
import app.measurement.BeginExposureTask;
import app.measurement.LogEventTask;
import app.measurement.ScreenCallback;
import app.measurement.ServiceHost;
import app.measurement.SetConditionalUserPropertyTask;
import app.measurement.UserIdTask;

import android.os.Bundle;

import androidx.annotation.Nullable;

import api.EventListener;
import api.IAppMeasurement;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class AppMeasurementBinder implements IAppMeasurement {

    /**
     * Set once in the constructor; every method goes through this host.
     */
    public final ServiceHost delegate;

    public AppMeasurementBinder(ServiceHost serviceHost) {
        this.delegate = serviceHost;
    }

    @Override
    public final void setUserId(String userId) {
        ServiceHost host = delegate;
        // Fails on the caller's thread before any task is built if there is no host.
        Objects.requireNonNull(host);
        UserIdTask task = new UserIdTask(host, userId);
        // The caller does not wait; the id is applied whenever the executor runs the task.
        host.executor.execute(task);
    }

    @Override
    public final void unregisterEventListener(EventListener listener) {
        delegate.unregisterListener(listener);
    }

    @Override
    public final void logEvent(String event, @Nullable String name, @Nullable Bundle params) {
        ServiceHost host = delegate;
        Objects.requireNonNull(host);
        LogEventTask task = new LogEventTask(host, event, name, params);
        host.executor.execute(task);
    }

    @Override
    public final int getMaxUserProperties(String what) {
        return delegate.getMaxUserProperties(what);
    }

    @Override
    public final List<Bundle> getConditionalUserProperties(@Nullable String first, @Nullable String second) {
        return delegate.getConditionalUserProperties(first, second);
    }

    @Override
    public final void registerEventListener(EventListener listener) {
        delegate.registerListener(listener);
    }

    @Override
    public final Map<String, Object> getUserProperties(@Nullable String first, @Nullable String second, boolean flag) {
        return delegate.getUserProperties(first, second, flag);
    }

    @Override
    public final void clearConditionalUserProperty(String name) {
        ServiceHost host = delegate;
        Objects.requireNonNull(host);
        ClearUserPropertyTask task = new ClearUserPropertyTask(host, name);
        host.executor.execute(task);
    }

    @Override
    public final void setConditionalUserProperty(Bundle userProperty) {
        ServiceHost host = delegate;
        Objects.requireNonNull(host);
        SetConditionalUserPropertyTask task = new SetConditionalUserPropertyTask(host, userProperty);
        host.executor.execute(task);
    }

    @Override
    public final void logEventInternal(String event, String name, Bundle params) {
        // Unlike logEvent, this runs directly on the caller's thread, passing two true flags and a
        // null last argument.
        delegate.logEventInternal(event, name, params, true, true, null);
    }

    @Override
    @Nullable
    public final String getAppInstanceId() {
        ServiceHost host = delegate;
        Objects.requireNonNull(host);
        // A new callback per call keeps concurrent callers from reading each other's results.
        ScreenCallback screenCallback = new ScreenCallback();
        GetAppInstanceIdTask task = new GetAppInstanceIdTask(host, screenCallback);
        host.executor.execute(task);
        // This waits with a bound of 50, one tenth of the other getters.
        return screenCallback.awaitResult(50L);
    }

    @Override
    @Nullable
    public final String getCurrentScreenName() {
        ServiceHost host = delegate;
        Objects.requireNonNull(host);
        ScreenCallback screenCallback = new ScreenCallback();
        CallbackTask task = new CallbackTask(host, screenCallback);
        host.executor.execute(task);
        return screenCallback.awaitResult(500L);
    }

    @Override
    @Nullable
    public final String getCurrentScreenClass() {
        ServiceHost host = delegate;
        Objects.requireNonNull(host);
        ScreenCallback screenCallback = new ScreenCallback();
        BeginExposureTask task = new BeginExposureTask(host, screenCallback);
        host.executor.execute(task);
        return screenCallback.awaitResult(500L);
    }

    @Override
    public final long generateEventId() {
        return delegate.generateEventId();
    }

    @Override
    @Nullable
    public final String getGmpAppId() {
        ServiceHost host = delegate;
        Objects.requireNonNull(host);
        ScreenCallback screenCallback = new ScreenCallback();
        // This is the same UserIdTask class setUserId uses, built here with a callback instead of
        // a string, so it delivers a value back to this caller.
        UserIdTask task = new UserIdTask(host, screenCallback);
        host.executor.execute(task);
        return screenCallback.awaitResult(500L);
    }
}
