/*
 * Generic supplier interface that returns one value of type V on request.
 */
package app.measurement;

public interface ValueProvider<V> {
    V get();
}
