package app.measurement;

import com.google.android.gms.internal.measurement.j1_2;
import com.google.android.gms.internal.measurement.l0_2;

import app.common.ConstructorMarker;

public final class MessageBuilder
    extends j1_2<l0_2, MessageBuilder> {

  /**
   * The marker is never read; the builder always starts from l0_2.o().
   */
  public MessageBuilder(ConstructorMarker marker) {
    super(l0_2.o());
  }
}
