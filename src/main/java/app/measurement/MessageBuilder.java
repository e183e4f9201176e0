/*
 * Concrete builder that pairs the generic base j1_2 with l0_2, starting from the value l0_2.o()
 * returns.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.j1_2;
import com.google.android.gms.internal.measurement.l0_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MessageBuilder
    extends j1_2<l0_2, MessageBuilder> {

  /**
   * The marker argument is not read.
   */
  public MessageBuilder(DefaultConstructorMarker marker) {
    super(l0_2.o());
  }
}
