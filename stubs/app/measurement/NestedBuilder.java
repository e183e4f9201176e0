// Stand-in for the measurement SDK's builder of o0_2 messages (NestedBuilder): b() builds the o0_2.
package app.measurement;

import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.j1_2;

public final class NestedBuilder extends j1_2<o0_2, NestedBuilder> {
    public NestedBuilder() {
        super(new o0_2());
    }
}
