package measurement;

import app.measurement.b1_2;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;

import e6.e4_2;

@KeepForSdk
@ShowFirstParty
public class AppMeasurementWrapper {

    public final b1_2 appMeasurement;

    public AppMeasurementWrapper(final b1_2 measurement) {
        this.appMeasurement = measurement;
    }

    @KeepForSdk
    @ShowFirstParty
    public void registerOnMeasurementEventListener(@NonNull final MeasurementEventListener listener) {
        this.appMeasurement.a(listener);
    }

    @KeepForSdk
    @ShowFirstParty
    public void unregisterOnMeasurementEventListener(@NonNull final MeasurementEventListener listener) {
        this.appMeasurement.c(listener);
    }

    @KeepForSdk
    @ShowFirstParty
    public interface MeasurementEventListener extends e4_2 {
    }
}
