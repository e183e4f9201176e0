/*
 * Configures a SwipeDismissBehavior so a swiped view fades between 10% and 60% of its width in
 * swipe distance, and only start-to-end swipes dismiss it.
 */
package behavior;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.android.material.behavior.SwipeDismissBehavior;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class SwipeDismissBehaviorConfigurer {
    public SwipeDismissBehaviorConfigurer(@NonNull final SwipeDismissBehavior<?> swipeDismissBehavior) {
        swipeDismissBehavior.setStartAlphaSwipeDistance(0.1f);
        swipeDismissBehavior.setEndAlphaSwipeDistance(0.6f);
        swipeDismissBehavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }
}
