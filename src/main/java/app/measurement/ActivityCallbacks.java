/*
 * Forwards each Activity lifecycle callback to the shared host's executor as a new task object
 * that carries this callbacks instance and the activity, plus the bundle for creation. No callback
 * but save-instance-state waits for its task, so all the others return before their work runs.
 * Save-instance-state hands its task a ScreenCallback and copies whatever bundle that callback
 * yields into the framework's bundle.
 */
package app.measurement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Runs Activity lifecycle events as tasks on the host's executor. */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
  /**
   * Shared with every task through the reference each task receives, which gives the tasks access
   * to the same host.
   */
  public final ServiceHost host;

  public ActivityCallbacks(ServiceHost host) {
    this.host = host;
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle bundle) {
    this.host.executor.execute(new ActivityCreatedTask(this, bundle, activity));
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
    this.host.executor.execute(new EndExposureTask(this, activity));
  }

  @Override
  public final void onActivityPaused(Activity activity) {
    this.host.executor.execute(new CallbackTask(this, activity));
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    this.host.executor.execute(new ActivityResumedTask(this, activity));
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    // A fresh callback is made per call, so results from one save never leak into another.
    ScreenCallback screenCallback = new ScreenCallback();
    this.host.executor.execute(new SaveInstanceStateTask(this, activity, screenCallback));
    // Unlike the other events, this one waits (awaitBundle(50L)) for a result, because the bundle
    // must be filled before the callback returns.
    Bundle savedState = screenCallback.awaitBundle(50L);
    // A null result, which includes the case where no bundle arrives within the wait, leaves the
    // framework's bundle unchanged.
    if (savedState != null) {
      bundle.putAll(savedState);
    }
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    this.host.executor.execute(new ActivityStartedTask(this, activity));
  }

  @Override
  public final void onActivityStopped(Activity activity) {
    this.host.executor.execute(new BeginExposureTask(this, activity));
  }
}
