// Stand-in for the measurement service of the measurement dynamite module (play-services-measurement),
// which DynamiteModule loads by this class name. It sends nothing anywhere: it keeps what it receives
// (events, user id, consent, user properties, listeners, activity states, ad exposure) and answers
// the app's reads from what it holds.
package com.google.android.gms.measurement.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.IAppMeasurementDynamiteService;
import com.google.android.gms.internal.measurement.InitializationParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.measurement.MeasurementListener;
import app.measurement.ScreenCallback;

public final class AppMeasurementDynamiteService extends IAppMeasurementDynamiteService.Stub {
    static final String SCREEN = "com.google.app_measurement.screen_service";
    static final int MAX_USER_PROPERTIES = 25;

    public Context context;
    public InitializationParams params;
    public String appInstanceId;
    public String userId;
    public String screenName;
    public String screenClass;
    public final Bundle consent = new Bundle();
    /** Each logged event: origin, name, params and timestamp. */
    public final List<Bundle> events = new ArrayList<>();
    public final Map<String, Bundle> conditionalProperties = new LinkedHashMap<>();
    public final List<MeasurementListener> listeners = new ArrayList<>();
    /** The last lifecycle call per activity class name ("created", "paused", ...). */
    public final Map<String, String> activities = new HashMap<>();
    public final Map<String, Long> exposureStart = new HashMap<>();
    public final Map<String, Long> exposureTime = new HashMap<>();
    private long lastEventId;

    @Override
    public void initialize(IObjectWrapper context, InitializationParams params, long timestamp) {
        this.context = ObjectWrapper.unwrap(context);
        this.params = params;
        // Each initialize call makes a new random id, so the id changes every time the service
        // starts. The real service keeps the app instance id across launches until the app's data
        // is cleared or analytics data is reset.
        this.appInstanceId = UUID.randomUUID().toString().replace("-", "");
    }

    @Override
    public void setConsent(Bundle consent, long timestamp) {
        this.consent.putAll(consent);
    }

    @Override
    public void setUserId(String userId, long timestamp) {
        this.userId = userId;
    }

    @Override
    public void logEvent(String origin, String name, Bundle params, boolean z, boolean z2, long timestamp) {
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", params);
        event.putLong("timestamp", timestamp);
        events.add(event);
        if ("screen_view".equals(name) && params != null) {
            screenName = params.getString("screen_name");
            screenClass = params.getString("screen_class", screenClass);
        }
        for (MeasurementListener listener : listeners) {
            listener.onEvent(origin, name, params, timestamp);
        }
    }

    @Override
    public void setConditionalUserProperty(Bundle property, long timestamp) {
        conditionalProperties.put(property.getString("name"), property);
    }

    @Override
    public void clearConditionalUserProperty(String name) {
        conditionalProperties.remove(name);
    }

    @Override
    public void getConditionalUserProperties(String origin, String namePrefix, ScreenCallback callback) {
        ArrayList<Bundle> matching = new ArrayList<>();
        for (Bundle property : conditionalProperties.values()) {
            if (namePrefix == null || property.getString("name", "").startsWith(namePrefix)) {
                matching.add(property);
            }
        }
        Bundle result = new Bundle();
        result.putParcelableArrayList(ScreenCallback.KEY, matching);
        callback.onResult(result);
    }

    @Override
    public void getUserProperties(String origin, String namePrefix, boolean includeInternal, ScreenCallback callback) {
        Bundle result = new Bundle();
        // Here the conditional properties act as the user properties, and each one is reported
        // whether or not it has become active. The real service reports the user properties
        // actually set, and a conditional property joins them only once it is active.
        for (Map.Entry<String, Bundle> property : conditionalProperties.entrySet()) {
            String name = property.getKey();
            if ((namePrefix == null || name.startsWith(namePrefix)) && (includeInternal || !name.startsWith("_"))) {
                result.putString(name, String.valueOf(property.getValue().get("value")));
            }
        }
        callback.onResult(result);
    }

    @Override
    public void getMaxUserProperties(String origin, ScreenCallback callback) {
        Bundle result = new Bundle();
        result.putInt(ScreenCallback.KEY, MAX_USER_PROPERTIES);
        callback.onResult(result);
    }

    @Override
    public void generateEventId(ScreenCallback callback) {
        Bundle result = new Bundle();
        result.putLong(ScreenCallback.KEY, ++lastEventId);
        callback.onResult(result);
    }

    @Override
    public void getAppInstanceId(ScreenCallback callback) {
        answer(callback, appInstanceId);
    }

    @Override
    public void getGmpAppId(ScreenCallback callback) {
        answer(callback, params == null ? null : params.gmpAppId);
    }

    @Override
    public void getCurrentScreenName(ScreenCallback callback) {
        answer(callback, screenName);
    }

    @Override
    public void getCurrentScreenClass(ScreenCallback callback) {
        answer(callback, screenClass);
    }

    @Override
    public void beginAdUnitExposure(String adUnitId, long elapsed) {
        exposureStart.put(adUnitId, elapsed);
    }

    @Override
    public void endAdUnitExposure(String adUnitId, long elapsed) {
        Long start = exposureStart.remove(adUnitId);
        if (start != null) {
            exposureTime.merge(adUnitId, elapsed - start, Long::sum);
        }
    }

    @Override
    public void registerOnMeasurementEventListener(MeasurementListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterOnMeasurementEventListener(MeasurementListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityCreated(IObjectWrapper activity, Bundle savedState, long elapsed) {
        track(activity, "created");
        Bundle screen = savedState == null ? null : savedState.getBundle(SCREEN);
        if (screen != null) {
            screenName = screen.getString("screen_name");
            screenClass = screen.getString("screen_class");
        }
    }

    @Override
    public void onActivityStarted(IObjectWrapper activity, long elapsed) {
        track(activity, "started");
    }

    @Override
    public void onActivityResumed(IObjectWrapper activity, long elapsed) {
        screenName = null;
        screenClass = track(activity, "resumed").getSimpleName();
    }

    @Override
    public void onActivityPaused(IObjectWrapper activity, long elapsed) {
        track(activity, "paused");
    }

    @Override
    public void onActivityStopped(IObjectWrapper activity, long elapsed) {
        track(activity, "stopped");
    }

    @Override
    public void onActivityDestroyed(IObjectWrapper activity, long elapsed) {
        track(activity, "destroyed");
    }

    @Override
    public void onActivitySaveInstanceState(IObjectWrapper activity, ScreenCallback callback, long elapsed) {
        Bundle screen = new Bundle();
        screen.putString("screen_name", screenName);
        screen.putString("screen_class", screenClass);
        Bundle result = new Bundle();
        result.putBundle(SCREEN, screen);
        callback.onResult(result);
    }

    private Class<?> track(IObjectWrapper wrapped, String state) {
        Class<?> type = ObjectWrapper.<Activity>unwrap(wrapped).getClass();
        activities.put(type.getName(), state);
        return type;
    }

    private static void answer(ScreenCallback callback, String value) {
        Bundle result = new Bundle();
        result.putString(ScreenCallback.KEY, value);
        callback.onResult(result);
    }
}
