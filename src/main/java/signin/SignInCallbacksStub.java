/*
 * Abstract base that passes zab the ISignInCallbacks interface name on construction.
 */
package signin;

import com.google.android.gms.internal.base.zab;

public abstract class SignInCallbacksStub extends zab {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }
}
