package appset;

import androidx.annotation.NonNull;

import com.google.android.gms.appset.AppSetIdInfo;

import i6.e_2;

/**
 * Callers get the AppSet result through the returned e_2, not as a value.
 */
public interface AppSetIdProvider
{
    /**
     * Fetches AppSet identifier information.
     *
     * @return An {@link e_2} of {@link AppSetIdInfo}.
     */
    @NonNull
    e_2<AppSetIdInfo> getAppSetIdInfo();
}
