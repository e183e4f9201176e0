// Stand-in for the measurement SDK's remote service interface (IAppMeasurementDynamiteService,
// play-services-measurement): the calls the app's measurement tasks make on the service, and its
// binder stub: a service object registers itself under the interface name, and asInterface finds
// it again.
package com.google.android.gms.internal.measurement;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import app.measurement.MeasurementListener;
import app.measurement.ScreenCallback;

public interface IAppMeasurementDynamiteService extends IInterface {
    /**
     * Unlike an AIDL-generated Stub, this one does not override onTransact, so a call arriving
     * through a remote binder never reaches these methods.
     */
    abstract class Stub extends Binder implements IAppMeasurementDynamiteService {
        static final String DESCRIPTOR = "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Returns the service behind the binder, or null when the binder holds none. */
        public static IAppMeasurementDynamiteService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // An AIDL-generated asInterface would wrap a remote binder in a proxy, while this stub
            // gives null for any binder without a local service.
            return local instanceof IAppMeasurementDynamiteService ? (IAppMeasurementDynamiteService) local : null;
        }
    }

    void initialize(IObjectWrapper context, InitializationParams params, long timestamp) throws RemoteException;

    void setConsent(Bundle consent, long timestamp) throws RemoteException;

    void setUserId(String userId, long timestamp) throws RemoteException;

    void logEvent(String origin, String name, Bundle params, boolean z, boolean z2, long timestamp) throws RemoteException;

    void setConditionalUserProperty(Bundle property, long timestamp) throws RemoteException;

    void clearConditionalUserProperty(String name) throws RemoteException;

    void getConditionalUserProperties(String origin, String namePrefix, ScreenCallback callback) throws RemoteException;

    void getUserProperties(String origin, String namePrefix, boolean includeInternal, ScreenCallback callback) throws RemoteException;

    void getMaxUserProperties(String origin, ScreenCallback callback) throws RemoteException;

    void generateEventId(ScreenCallback callback) throws RemoteException;

    void getAppInstanceId(ScreenCallback callback) throws RemoteException;

    void getGmpAppId(ScreenCallback callback) throws RemoteException;

    void getCurrentScreenName(ScreenCallback callback) throws RemoteException;

    void getCurrentScreenClass(ScreenCallback callback) throws RemoteException;

    void beginAdUnitExposure(String adUnitId, long elapsed) throws RemoteException;

    void endAdUnitExposure(String adUnitId, long elapsed) throws RemoteException;

    void registerOnMeasurementEventListener(MeasurementListener listener) throws RemoteException;

    void unregisterOnMeasurementEventListener(MeasurementListener listener) throws RemoteException;

    void onActivityCreated(IObjectWrapper activity, Bundle savedState, long elapsed) throws RemoteException;

    void onActivityStarted(IObjectWrapper activity, long elapsed) throws RemoteException;

    void onActivityResumed(IObjectWrapper activity, long elapsed) throws RemoteException;

    void onActivityPaused(IObjectWrapper activity, long elapsed) throws RemoteException;

    void onActivityStopped(IObjectWrapper activity, long elapsed) throws RemoteException;

    void onActivityDestroyed(IObjectWrapper activity, long elapsed) throws RemoteException;

    void onActivitySaveInstanceState(IObjectWrapper activity, ScreenCallback callback, long elapsed) throws RemoteException;
}
