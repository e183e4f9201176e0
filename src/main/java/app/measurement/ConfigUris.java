/*
 * Builds a namespace's flag Uri; Uri.encode escapes any character unsafe in a path segment but
 * keeps letters, digits and dots.
 */
package app.measurement;

import android.net.Uri;

public final class ConfigUris {
    /**
     * The content Uri that serves a namespace's flag rows.
     */
    public static Uri forPackage(String packageName) {
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName));
    }
}
