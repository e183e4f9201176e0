package app.ui.bottomnav;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.internal.ViewUtils;

public class BottomNavInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {

    /**
     * The view argument is not kept; everything this listener uses comes from the callback
     * arguments.
     */
    public BottomNavInsetsListener(BottomNavigationView view) {}
    
    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, @NonNull WindowInsetsCompat insets, @NonNull ViewUtils.RelativePadding relativePadding) {
        // Adds to the value already in relativePadding instead of replacing it.
        relativePadding.bottom += insets.getSystemWindowInsetBottom();
        // Apply padding adjustment based on layout direction
        boolean isRtl = ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
        int systemInsetLeft = insets.getSystemWindowInsetLeft();
        int systemInsetRight = insets.getSystemWindowInsetRight();
        // In RTL the right inset goes to start and the left one to end; LTR is the other way round.
        relativePadding.start += isRtl ? systemInsetRight : systemInsetLeft;
        relativePadding.end += isRtl ? systemInsetLeft : systemInsetRight;
        // Update the view's padding
        ViewCompat.setPaddingRelative(
                view,
                relativePadding.start,
                relativePadding.top,
                relativePadding.end,
                relativePadding.bottom);

        return insets;
    }
}
