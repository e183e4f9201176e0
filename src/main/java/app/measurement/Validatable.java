/*
 * A single check reporting whether the implementing object is ready.
 */
package app.measurement;

public interface Validatable {
    boolean isReady();
}
