/*
 * Builds a shared list of standard top-level folders under the external storage root.
 * getDirectoryPaths locks dirPaths and fills rootPath from the app's external files directory
 * while it is empty. It adds eleven folder paths when DCIM is not yet listed, then returns the
 * shared list itself.
 */
package storage;

import com.tools.fast.phoneclean.App;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ExternalStoragePaths {
    @NotNull
    public static final ExternalStoragePaths INSTANCE = null;
    @NotNull
    public static final ArrayList<String> dirPaths = new ArrayList<>();
    @NotNull
    public static String rootPath = "";

    @NotNull
    public static final List<String> getDirectoryPaths() {
        ArrayList<String> dirPaths2;
        String str;
        ArrayList<String> arrayList = dirPaths;
        // Locking dirPaths stops two calls from setting rootPath or adding the folders at the same
        // time.
        synchronized (arrayList) {
            boolean z = true;
            if (rootPath.length() == 0) {
                File externalFilesDir = App.getInstance().getExternalFilesDir(null);
                // A missing external files dir or path leaves str empty, so rootPath stays empty
                // and nothing is added; a later call tries again.
                if (externalFilesDir == null || (str = externalFilesDir.getPath()) == null) {
                    str = "";
                }
                if (str.length() > 0) {
                    // The storage root is the external files path up to its "Android" segment
                    String substring = str.substring(0, str.indexOf("Android"));
                    Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    // For example, /storage/emulated/0/Android/data/pkg/files gives
                    // /storage/emulated/0/, keeping the trailing slash.
                    rootPath = substring;
                }
            }
            if (rootPath.length() <= 0) {
                z = false;
            }
            // Finding the DCIM path means an earlier call already added the folders, so repeat
            // calls add no duplicates.
            if (z && !arrayList.contains(new File(rootPath, "DCIM").getPath())) {
                dirPaths.add(new File(rootPath, "Music").getPath());
                arrayList.add(new File(rootPath, "Podcasts").getPath());
                arrayList.add(new File(rootPath, "Ringtones").getPath());
                arrayList.add(new File(rootPath, "Alarms").getPath());
                arrayList.add(new File(rootPath, "Notifications").getPath());
                arrayList.add(new File(rootPath, "Pictures").getPath());
                arrayList.add(new File(rootPath, "Movies").getPath());
                arrayList.add(new File(rootPath, "Download").getPath());
                arrayList.add(new File(rootPath, "DCIM").getPath());
                arrayList.add(new File(rootPath, "Documents").getPath());
                arrayList.add(new File(rootPath, "Audio").getPath());
            }
            dirPaths2 = dirPaths;
        }
        return dirPaths2;
    }
}
