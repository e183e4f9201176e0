/*
 * Checks that constructing SwipeDismissBehaviorConfigurer sets the behavior passed in so that its
 * fade runs from 0.1 to 0.6 and it swipes start to end.
 */
package behavior;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;

public class SwipeDismissBehaviorConfigurerTest {

    @Test
    public void behaviourFadesFrom0_1To0_6AndSwipesStartToEnd() throws ReflectiveOperationException {
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        new SwipeDismissBehaviorConfigurer(behavior);
        List<Object> values = new ArrayList<>();
        // These are private fields of the library class, read by reflection; a renamed field fails
        // with NoSuchFieldException.
        for (String name : List.of("alphaStartSwipeDistance", "alphaEndSwipeDistance", "swipeDirection")) {
            Field field = SwipeDismissBehavior.class.getDeclaredField(name);
            field.setAccessible(true);
            values.add(field.get(behavior));
        }
        assertEquals(List.of(0.1f, 0.6f, SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END), values);
    }
}
