/*
 * One Robolectric test sends a user id and a screen_view event through AppMeasurementBinder. It
 * checks that both reach the service ServiceHost holds, and that a listener registered through
 * AppMeasurementWrapper hears the event as origin/name. It also checks that the event's
 * screen_name becomes the current screen name. The binder's work goes through the host's executor,
 * so the test waits on it before reading.
 */
package measurement;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.measurement.ServiceHost;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppMeasurementBinderTest {

    @Test
    public void loggedEventAndUserIdReachTheServiceAndTheScreenNameComesBack() throws Exception {
        ServiceHost host = new ServiceHost(RuntimeEnvironment.getApplication(), null);
        AppMeasurementBinder binder = new AppMeasurementBinder(host);
        List<String> heard = new ArrayList<>();
        new AppMeasurementWrapper(binder).registerOnMeasurementEventListener((origin, name, params, timestamp) -> heard.add(origin + "/" + name));
        Bundle screen = new Bundle();
        screen.putString("screen_name", "Home");

        binder.setUserId("user-7");
        binder.logEvent("app", "screen_view", screen);
        // Waits for an empty task queued after the two calls, so their work has run if the
        // executor runs tasks in order.
        host.executor.submit(() -> { }).get();

        AppMeasurementDynamiteService service = (AppMeasurementDynamiteService) host.service;
        assertEquals("user-7", service.userId);
        assertEquals("screen_view", service.events.get(0).getString("name"));
        assertEquals(List.of("app/screen_view"), heard);
        assertEquals("Home", binder.getCurrentScreenName());
    }
}
