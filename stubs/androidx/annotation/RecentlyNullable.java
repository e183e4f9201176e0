// Stand-in for androidx.annotation.RecentlyNullable, which the Android SDK's android.jar carries and the
// served androidx.annotation jar does not: marks a result that may be null.
package androidx.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNullable {
}
