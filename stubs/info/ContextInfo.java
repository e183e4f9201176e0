// Stand-in for the measurement SDK helper (play-services-measurement) that reads the app's
// Google app id from its "google_app_id" string resource.
package info;

import android.content.Context;

public final class ContextInfo {
    private ContextInfo() {
    }

    /** The app's google_app_id string, or null when the app has none. */
    public static String read(Context context) {
        int id = context.getResources().getIdentifier("google_app_id", "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
