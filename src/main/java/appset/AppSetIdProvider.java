package appset;

import androidx.annotation.NonNull;

import com.google.android.gms.appset.AppSetIdInfo;

import com.google.android.gms.tasks.Task;

/**
 * Callers get the AppSet result through the returned Task, not as a value.
 */
public interface AppSetIdProvider
{
    /**
     * Fetches AppSet identifier information.
     *
     * @return A {@link Task} of {@link AppSetIdInfo}.
     */
    @NonNull
    Task<AppSetIdInfo> getAppSetIdInfo();
}
