/*
 * Checks that ServiceHost passes activity lifecycle events on to the measurement service it
 * creates, and that it falls back when the module's classes cannot be loaded. Each test builds a
 * host and then waits on an empty task sent to host.executor. Only after that does it read
 * host.service and host.failed, which must be settled by the time that task has run.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import measurement.AppMeasurementBinder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceHostTest {

    @Test
    public void pausedActivityReachesTheService() throws Exception {
        ServiceHost host = new ServiceHost(RuntimeEnvironment.getApplication(), null);

        Robolectric.buildActivity(Activity.class).setup().pause();
        // get() blocks until the empty task has run on host.executor, so the pause sent just
        // before has been handled when the service is read.
        host.executor.submit(() -> { }).get();

        AppMeasurementDynamiteService service = (AppMeasurementDynamiteService) host.service;
        // The service keys activity states by class name; after setup() and then pause(), the
        // latest state recorded is "paused".
        assertEquals("paused", service.activities.get(Activity.class.getName()));
    }

    @Test
    public void initWithoutTheModuleReportsToTheHostAndLeavesNoService() throws Exception {
        // A context whose class loader cannot see the measurement module.
        Context noModule = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public ClassLoader getClassLoader() {
                // A loader with a null parent sees only bootstrap classes, so no app or module
                // class can be found through it.
                return new ClassLoader(null) { };
            }
        };

        ServiceHost host = new ServiceHost(noModule, null);
        host.executor.submit(() -> { }).get();

        // The failed flag is set and no service is kept.
        assertTrue(host.failed);
        assertNull(host.service);
        // Later reads are answered with null at once instead of reaching a missing service.
        assertNull(new AppMeasurementBinder(host).getCurrentScreenName());
    }
}
