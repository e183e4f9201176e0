// Stand-in for the measurement SDK's builder of f0_2 messages (ItemBuilder): b() builds the f0_2.
package app.measurement;

import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.j1_2;

public final class ItemBuilder extends j1_2<f0_2, ItemBuilder> {
    public ItemBuilder() {
        super(new f0_2());
    }
}
