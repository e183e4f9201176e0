/*
 * Single-method callback interface for running an action with no arguments and no result.
 */
package app.measurement;

public interface Action {
    void run();
}
