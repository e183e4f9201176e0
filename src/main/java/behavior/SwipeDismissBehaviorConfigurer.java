package behavior;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.android.material.behavior.SwipeDismissBehavior;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class SwipeDismissBehaviorConfigurer {
    // The behavior is set up only here, and this object keeps no reference to it.
    public SwipeDismissBehaviorConfigurer(@NonNull final SwipeDismissBehavior<?> swipeDismissBehavior) {
        swipeDismissBehavior.f = SwipeDismissBehavior.t(0.0f, 0.1f, 1.0f);
        swipeDismissBehavior.g = SwipeDismissBehavior.t(0.0f, 0.6f, 1.0f);
        swipeDismissBehavior.d = 0;
    }
}
