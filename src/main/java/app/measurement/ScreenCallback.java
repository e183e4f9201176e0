/*
 * Passes one service answer to a waiting thread: onResult stores the Bundle, then opens a one-shot
 * latch that the await methods wait on for at most the given time.
 */
package app.measurement;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Receives one answer of the service; the caller waits for it with a timeout. */
public final class ScreenCallback {
    /** The key under which the service puts a single value. */
    public static final String KEY = "r";

    private final CountDownLatch answered = new CountDownLatch(1);
    private volatile Bundle result;

    /** Called by the service, or with null by a task that failed. */
    public void onResult(Bundle bundle) {
        result = bundle;
        answered.countDown();
    }

    /** The answer, or null when none came within timeoutMs. */
    public Bundle awaitBundle(long timeoutMs) {
        try {
            // A timeout falls through to read result anyway, which gives null when nothing
            // arrived; an interrupt re-sets the thread's flag and also returns early.
            answered.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }

    /** The single String value of the answer, or null. */
    public String awaitResult(long timeoutMs) {
        Bundle bundle = awaitBundle(timeoutMs);
        return bundle == null ? null : bundle.getString(KEY);
    }
}
