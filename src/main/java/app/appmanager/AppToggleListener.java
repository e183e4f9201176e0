/*
 * Toggles one app's selection when its state icon is tapped. It flips the flag on the AppInfo
 * captured at bind time and mirrors the new value onto that row's state view.
 */
package app.appmanager;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AppToggleListener implements View.OnClickListener {
    public final AppInfo app;
    public final AppListAdapter.AppViewHolder holder;

    public AppToggleListener(AppInfo app, AppListAdapter.AppViewHolder holder) {
        this.app = app;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        AppInfo appInfo = this.app;
        AppListAdapter.AppViewHolder appViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(appInfo, "$app");
        Intrinsics.checkNotNullParameter(appViewHolder, "$holder");
        synchronized (Boolean.valueOf(appInfo.selected)) {
            // The model is written first and the view is set from the same value, so the icon
            // never disagrees with AppInfo.selected.
            boolean active = !appInfo.selected;
            appInfo.selected = active;
            appViewHolder.stateView.setSelected(active);
        }
    }
}
