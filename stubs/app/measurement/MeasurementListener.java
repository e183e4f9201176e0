// Stand-in for the measurement SDK's service-side event listener (play-services-measurement):
// the service calls it for each event it logs.
package app.measurement;

import android.os.Bundle;

public interface MeasurementListener {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
