/*
 * One callback carries each event's origin, name, parameter Bundle and timestamp.
 */
package api;

import android.os.Bundle;

/** Told of each event the measurement service logs. */
public interface EventListener {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
