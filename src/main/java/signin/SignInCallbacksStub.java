package signin;

import com.google.android.gms.internal.base.a_2;

public abstract class SignInCallbacksStub extends a_2 {
    /**
     * Binds this stub to the ISignInCallbacks descriptor, so keep the string exact.
     */
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }
}
