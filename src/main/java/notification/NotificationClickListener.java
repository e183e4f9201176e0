/*
 * Handles a click on the notification popup. It logs a click event keyed by what triggered the
 * popup, then opens the screen that matches the popup type, passing the given type as the
 * From_Notification extra, and then closes the popup. The activity's trigger and popupType fields
 * are read at click time, not when the listener is built.
 */
package notification;

import android.content.Intent;
import android.view.View;

import com.tools.fast.phoneclean.pages.clean.BatteryActivity;
import com.tools.fast.phoneclean.pages.clean.BoostActivity;
import com.tools.fast.phoneclean.pages.clean.CleanActivity;
import com.tools.fast.phoneclean.pages.clean.CpuActivity;
import com.tools.fast.phoneclean.pop.activity.NotificationActivity;

import kotlin.jvm.internal.Intrinsics;

import util.FirebaseLog;

public final class NotificationClickListener implements View.OnClickListener {

    public final NotificationActivity activity;
    public final String type;

    public NotificationClickListener(NotificationActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View it) {
        NotificationActivity activity = this.activity;
        String type = this.type;
        // Log which trigger showed the popup before it was clicked
        String trigger = activity.trigger;
        // Only timer and screen_on are logged; any other trigger, including null, logs nothing.
        if (Intrinsics.areEqual(trigger, "timer")) {
            FirebaseLog.Companion.getInstance().logEvent("p_time_c");
        } else if (Intrinsics.areEqual(trigger, "screen_on")) {
            FirebaseLog.Companion.getInstance().logEvent("p_unlock_c");
        }
        // Pick the screen that matches the popup type; everything else opens the cleaner
        Class<?> target;
        // A switch on a String throws NullPointerException when popupType is null, so it must be
        // set before the click; any unlisted type, for example power, falls to the cleaner screen.
        switch (activity.popupType) {
            case "booster":
                target = BoostActivity.class;
                break;
            case "cpu":
                target = CpuActivity.class;
                break;
            case "battery":
                target = BatteryActivity.class;
                break;
            default:
                target = CleanActivity.class;
                break;
        }
        Intent intent = new Intent(activity, target);
        intent.putExtra("From_Notification", type);
        activity.startActivity(intent);
        activity.finish();
    }
}
