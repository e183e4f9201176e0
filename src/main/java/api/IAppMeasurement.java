/*
 * Declares the calls the app makes on the measurement service. These cover logging events,
 * reading, setting and clearing user and conditional user properties, and registering event
 * listeners. They also read the app instance id, current screen name and class, and app id, and
 * generate event ids.
 */
package api;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** The app-facing measurement API. */
public interface IAppMeasurement {
    void setUserId(String userId);

    void logEvent(String origin, String name, Bundle params);

    void logEventInternal(String origin, String name, Bundle params);

    int getMaxUserProperties(String origin);

    List<Bundle> getConditionalUserProperties(String origin, String namePrefix);

    Map<String, Object> getUserProperties(String origin, String namePrefix, boolean includeInternal);

    void clearConditionalUserProperty(String name);

    void setConditionalUserProperty(Bundle property);

    void registerEventListener(EventListener listener);

    void unregisterEventListener(EventListener listener);

    String getAppInstanceId();

    String getCurrentScreenName();

    String getCurrentScreenClass();

    String getGmpAppId();

    long generateEventId();
}
