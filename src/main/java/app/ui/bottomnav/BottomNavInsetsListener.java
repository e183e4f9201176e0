package app.ui.bottomnav;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.f_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.internal.p_2;

public class BottomNavInsetsListener implements p_2.c_2 {

    /**
     * The view argument is not kept; everything this listener uses comes from the callback
     * arguments.
     */
    public BottomNavInsetsListener(BottomNavigationView view) {}
    
    @NonNull
    @Override
    public f_2 a(View view, @NonNull f_2 insets, @NonNull p_2.d_2 relativePadding) {
        // Adds to the value already in relativePadding instead of replacing it.
        relativePadding.d += insets.b();
        // Apply padding adjustment based on layout direction
        boolean isRtl = ViewCompat.e_2.d(view) == View.LAYOUT_DIRECTION_RTL;
        int systemInsetLeft = insets.c();
        int systemInsetRight = insets.d();
        // In RTL, d() goes to field a and c() to field c; in LTR it is the other way round.
        relativePadding.a += isRtl ? systemInsetRight : systemInsetLeft;
        relativePadding.c += isRtl ? systemInsetLeft : systemInsetRight;
        // Update the view's padding
        ViewCompat.e_2.k(
                view,
                relativePadding.a,
                relativePadding.b,
                relativePadding.c,
                relativePadding.d);

        return insets;
    }
}
