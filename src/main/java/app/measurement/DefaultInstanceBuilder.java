/*
 * Builder subclass with no state of its own. It seeds its superclass with the value of a static
 * factory call.
 */
package app.measurement;

public final class DefaultInstanceBuilder extends com.google.android.gms.internal.measurement.j1_2<com.google.android.gms.internal.measurement.c0_2, DefaultInstanceBuilder> {
   public DefaultInstanceBuilder() {
      super(com.google.android.gms.internal.measurement.c0_2.o());
   }
}
