package app.measurement;

/**
 * Marks a primitive list that is frozen in place rather than wrapped.
 */
public interface RandomAccessListMarker {
}
