/*
 * Checks that BottomNavInsetsListener adds the system window insets to the view's relative
 * padding, with left and right mapped to start and end by layout direction and the top padding
 * kept as given. The padding helper applies insets of 10, 20, 30, 40 (left, top, right, bottom)
 * over a start, top, end, bottom padding of 1, 2, 3, 4, then reads them back.
 */
package app.ui.bottomnav;

import static org.junit.Assert.assertEquals;

import android.content.pm.ApplicationInfo;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BottomNavInsetsListenerTest {

    private static List<Integer> padding(int layoutDirection) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutDirection(layoutDirection);
        new BottomNavInsetsListener(null).onApplyWindowInsets(view,
                new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(10, 20, 30, 40)).build(),
                new ViewUtils.RelativePadding(1, 2, 3, 4));
        return List.of(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
    }

    @Test
    public void systemInsetsAreAddedPerLayoutDirection() {
        // Without the RTL support flag the view ignores its layout direction, and RTL would lay
        // out like LTR.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        // LTR: start 1+10=11, end 3+30=33, bottom 4+40=44, top stays 2.
        assertEquals(List.of(11, 2, 33, 44), padding(View.LAYOUT_DIRECTION_LTR));
        // RTL swaps sides: the right inset goes to start (1+30=31) and the left to end (3+10=13).
        assertEquals(List.of(31, 2, 13, 44), padding(View.LAYOUT_DIRECTION_RTL));
    }
}
