package app.measurement;

/** Exception indicating that a Java char sequence contains an unpaired surrogate. */
public final class UnpairedSurrogateException extends IllegalArgumentException {
  /**
   * The message gives the offending index and the full sequence length.
   */
  public UnpairedSurrogateException(int index, int length) {
    super("Unpaired surrogate at index " + index + " of " + length);
  }
}
