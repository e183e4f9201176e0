/*
 * Checks ExternalStoragePaths.getDirectoryPaths against the external root, taken as the part of
 * the app's external files path before Android. There must be eleven entries, with Music first and
 * Audio last under that root, and a second call must return the same list object.
 */
package storage;

import static org.junit.Assert.*;

import com.tools.fast.phoneclean.App;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExternalStoragePathsTest {

    @Test
    public void publicDirectoriesLieUnderTheExternalStorageRoot() {
        String files = App.getInstance().getExternalFilesDir(null).getPath();
        String root = files.substring(0, files.indexOf("Android"));
        List<String> dirs = ExternalStoragePaths.getDirectoryPaths();
        assertEquals(11, dirs.size());
        assertEquals(new File(root, "Music").getPath(), dirs.get(0));
        assertEquals(new File(root, "Audio").getPath(), dirs.get(10));
        assertSame(dirs, ExternalStoragePaths.getDirectoryPaths());
        assertEquals(11, dirs.size());
    }
}
