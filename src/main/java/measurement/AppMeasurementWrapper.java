/*
 * Wraps an IAppMeasurement and forwards listener registration and removal to it unchanged.
 * MeasurementEventListener is the EventListener subtype these methods accept.
 */
package measurement;

import api.IAppMeasurement;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;

import api.EventListener;

@KeepForSdk
@ShowFirstParty
public class AppMeasurementWrapper {

    public final IAppMeasurement appMeasurement;

    public AppMeasurementWrapper(final IAppMeasurement measurement) {
        this.appMeasurement = measurement;
    }

    @KeepForSdk
    @ShowFirstParty
    public void registerOnMeasurementEventListener(@NonNull final MeasurementEventListener listener) {
        // Passes the listener through as given; the wrapper keeps no record of registrations
        // itself.
        this.appMeasurement.registerEventListener(listener);
    }

    @KeepForSdk
    @ShowFirstParty
    public void unregisterOnMeasurementEventListener(@NonNull final MeasurementEventListener listener) {
        this.appMeasurement.unregisterEventListener(listener);
    }

    @KeepForSdk
    @ShowFirstParty
    public interface MeasurementEventListener extends EventListener {
    }
}
