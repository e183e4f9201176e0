/*
 * Handles clicks for two screens, chosen by constructor. For the app manager it rebuilds
 * selectedPackages from the apps whose selected flag is set, then calls updateSelection. For the
 * notification screen it closes the activity.
 */
package app.appmanager;

import android.view.View;

import com.tools.fast.phoneclean.pages.apps.AppManagerActivity;
import com.tools.fast.phoneclean.pop.activity.NotificationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionActionListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    
    // AppManagerActivity
    public SelectionActionListener(AppManagerActivity activity) {
        this.type = 0;
        this.target = activity;
    }
    
    // NotificationActivity
    public SelectionActionListener(NotificationActivity activity) {
        this.type = 1;
        this.target = activity;
    }
    
    @Override
    public final void onClick(View view) {
        switch(this.type) {
            case 0: {
                AppManagerActivity activity = (AppManagerActivity)this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Holding the activity's monitor means other code synchronized on the activity
                // never sees the set half rebuilt.
                synchronized (activity) {
                    // Clearing first drops apps that were deselected since the last click; the set
                    // then matches appList exactly.
                    activity.selectedPackages.clear();
                    for (AppInfo appInfo : activity.appList) {
                        if (!appInfo.selected) {
                            continue;
                        }
                        activity.selectedPackages.add(appInfo.packageName);
                    }
                    // This runs only after the set is complete, so it always sees the full current
                    // selection.
                    activity.updateSelection();
                }
                break;
            }
            
            default: {
                NotificationActivity activity = (NotificationActivity)this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
        }
    }
}
