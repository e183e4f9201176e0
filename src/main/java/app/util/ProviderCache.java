/*
 * Lazily caches one provider result per wrapper, using double-checked locking.
 */
package app.util;

import app.measurement.ValueProvider;

public final class ProviderCache {
    /**
     * Asks the provider once, on the first get(), and returns that value ever after.
     */
    public static <T> ValueProvider<T> memoize(ValueProvider<T> provider) {
        return new ValueProvider<T>() {
            private volatile boolean done;
            private T value;

            @Override
            public T get() {
                if (!done) {
                    synchronized (this) {
                        if (!done) {
                            value = provider.get();
                            // done is volatile and is set after value, so a thread that sees done
                            // true also sees value. A null result stays cached, and a throwing
                            // provider leaves done false, so the next get retries.
                            done = true;
                        }
                    }
                }
                return value;
            }
        };
    }
}
