package app.measurement;

import app.text.TextUtil;

/** Exception indicating that a Java char sequence contains an unpaired surrogate. */
public final class UnpairedSurrogateException extends IllegalArgumentException {
  /**
   * The message gives the offending index and the full sequence length.
   */
  public UnpairedSurrogateException(int index, int length) {
    super(TextUtil.concat(54, "Unpaired surrogate at index ", index, " of ", length));
  }
}
