/*
 * Tests flags that read key/value rows from a content provider at a per-package URI. Values are
 * cached until the URI reports a change. Missing or unparseable rows, and a missing context, fall
 * back to defaults. A failed query yields no flags and is not remembered. A fake provider serves
 * the rows, and static state is reset around each test.
 */
package app.measurement;

import static org.junit.Assert.*;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import com.google.android.gms.internal.measurement.ConfigFlag;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the flags need only a content resolver, not the app's start
public class ConfigFlagsTest {
    /** Serves ROWS as key/value rows; the query after failNext is set throws. */
    public static class RowsProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance, so the tests reach it only
         * through statics.
         */
        static final Map<String, String> ROWS = new HashMap<>();
        static boolean failNext;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] cols, String s, String[] a, String o) {
            if (failNext) {
                // Cleared before throwing, so exactly one query fails.
                failNext = false;
                throw new SQLiteException("unavailable");
            }
            // addRow needs one value per requested column, so the caller is expected to ask for
            // two columns: key, then value.
            MatrixCursor cursor = new MatrixCursor(cols);
            ROWS.forEach((k, v) -> cursor.addRow(new Object[] {k, v}));
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Uri uri = ConfigUris.forPackage("com.google.android.gms.measurement");

    @Before public void setUp() {
        // Registered under the URI's authority, so resolver queries for uri reach RowsProvider.
        Robolectric.setupContentProvider(RowsProvider.class, uri.getAuthority());
        RowsProvider.ROWS.clear();
        // Drops loaders cached by an earlier test, which would still hold that test's rows.
        ConfigLoader.clearAll();
        ConfigFlag.globalVersion.incrementAndGet(); // the flags are static: forget values cached by an earlier test
        ConfigFlag.context = RuntimeEnvironment.getApplication();
    }

    @After public void tearDown() {
        ConfigFlag.context = null;
        ConfigLoader.clearAll();
    }

    @Test
    public void flagReadsItsRowOrDefaultAndRereadsAfterChange() {
        RowsProvider.ROWS.put("measurement.test.long_flag", "5");
        MeasurementFlags flags = new MeasurementFlags();
        assertEquals(5L, flags.getLong());
        // No int row exists, so the default applies.
        assertEquals(-2L, flags.getInt());
        RowsProvider.ROWS.put("measurement.test.long_flag", "7");
        // The cached value holds until the change notification on the next line.
        assertEquals(5L, flags.getLong());
        ConfigFlag.context.getContentResolver().notifyChange(uri, null);
        assertEquals(7L, flags.getLong());
    }

    @Test
    public void parsingRules() {
        BooleanFlag flag = new BooleanFlag(new ConfigSettings(uri), "b", false);
        // Each listed spelling is accepted regardless of case, and anything else gives null.
        for (String s : new String[] {"1", "true", "T", "On", "YES", "y"}) assertEquals(s, Boolean.TRUE, flag.parse(s));
        for (String s : new String[] {"0", "False", "f", "OFF", "no", "N"}) assertEquals(s, Boolean.FALSE, flag.parse(s));
        assertNull(flag.parse("maybe"));
        RowsProvider.ROWS.put("measurement.test.int_flag", "12x");
        RowsProvider.ROWS.put("measurement.test.double_flag", "2.5");
        // 12x is not an integer, so the default stays.
        assertEquals(-2L, new MeasurementFlags().getInt());
        assertEquals(2.5, new MeasurementFlags().getDouble(), 0);
        ConfigFlag.context = null;
        // With no context nothing is read and the default comes back, although a 2.5 row exists.
        assertEquals(-3.0, new MeasurementFlags().getDouble(), 0);
    }

    @Test
    public void queryErrorGivesEmptyMapAndQueriesAgain() {
        RowsProvider.ROWS.put("k", "v");
        RowsProvider.failNext = true;
        ConfigLoader loader = ConfigLoader.getLoader(ConfigFlag.context.getContentResolver(), uri);
        // The failing query yields an empty map that is not cached, so the next call queries again
        // and sees the row.
        assertTrue(loader.getFlags().isEmpty());
        assertEquals("v", loader.getFlags().get("k"));
    }
}
