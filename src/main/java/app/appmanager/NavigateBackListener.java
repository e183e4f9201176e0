/*
 * Provides one back-style click handler for two screens, chosen by which constructor built it. On
 * the app manager screen it just finishes the activity. On the result screen it opens MainActivity
 * and then finishes, so the result screen leaves the back stack.
 */
package app.appmanager;

import android.content.Intent;
import android.view.View;

import com.tools.fast.phoneclean.pages.apps.AppManagerActivity;
import com.tools.fast.phoneclean.pages.main.MainActivity;
import com.tools.fast.phoneclean.pages.result.ResultActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateBackListener implements View.OnClickListener {
    /**
     * Set to 0 or 1 by the constructor and fixes how target is cast in onClick.
     */
    public final int type;
    public final Object target;

    // AppManagerActivity
    public NavigateBackListener(AppManagerActivity activity) {
        this.type = 0;
        this.target = activity;
    }

    // ResultActivity
    public NavigateBackListener(ResultActivity activity) {
        this.type = 1;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(type) {
            case 0: {
                AppManagerActivity activity = (AppManagerActivity)target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }

            // Reached only for type 1; the new activity is started before finish so the user lands
            // on the main screen.
            default: {
                ResultActivity activity = (ResultActivity)this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                break;
            }
        }
    }
}
