package signin;

import android.os.IBinder;

import binder.ServiceProxy;

public final class SignInServiceProxy extends ServiceProxy {
    /**
     * Pairs the binder with the ISignInService descriptor, so keep the string exact.
     */
    public SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }
}
