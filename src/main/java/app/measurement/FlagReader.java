/*
 * Two boolean queries, isEnabled and isReady, for implementers to answer.
 */
package app.measurement;

public interface FlagReader {
    boolean isEnabled();

    boolean isReady();
}
