/*
 * Sizes and places the popup window once layout runs, based on popupType. Uninstall gets a
 * centered window 320dp wide and 290dp tall. Other types get a top-anchored window 24dp down that
 * spans the screen width less 40dp, 272dp tall for power and 148dp otherwise.
 */
package notification;

import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.tools.fast.phoneclean.pop.activity.NotificationActivity;

import kotlin.jvm.internal.Intrinsics;

import utils.DisplayUtils;

final public class WindowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NotificationActivity activity;
    @Override
    public final void onGlobalLayout() {
        NotificationActivity activity = this.activity;
        // 17 = center, 49 = top | center horizontal
        activity.getWindow().setGravity(Intrinsics.areEqual(activity.popupType, "uninstall") ? 17 : 49);
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // Sizes below are in dp
        attributes.y = (int) DisplayUtils.dpToPx(activity, Intrinsics.areEqual(activity.popupType, "uninstall") ? 0 : 24);
        // For example, on a 1080-pixel-wide screen a non-uninstall popup is 1080 minus the pixel
        // size of 40dp wide, leaving a 20dp margin on each side when centered horizontally.
        attributes.width = (int) (Intrinsics.areEqual(activity.popupType, "uninstall") ? DisplayUtils.dpToPx(activity, 320)
                : activity.getResources().getDisplayMetrics().widthPixels - DisplayUtils.dpToPx(activity, 40));
        String popupType = activity.popupType;
        attributes.height = (int) DisplayUtils.dpToPx(activity,
                Intrinsics.areEqual(popupType, "uninstall") ? 290 : Intrinsics.areEqual(popupType, "power") ? 272 : 148);
        activity.getWindow().setAttributes(attributes);
    }

    public WindowLayoutListener(NotificationActivity activity) {
        this.activity = activity;
    }
}
