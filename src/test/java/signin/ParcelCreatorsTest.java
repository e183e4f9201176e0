/*
 * Checks Parcelable.Creator classes against the Parcelables they read. Each creator must rebuild
 * an object of the same class, whose written bytes match the first writing byte for byte. A second
 * test writes a SafeParcel object by hand, with an unknown field id and one known field. The
 * creator must skip the unknown field and leave the absent one at its default.
 */
package signin;

import static org.junit.Assert.*;

import android.accounts.Account;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import appset.AppSetIdInfoCreator;
import appset.ScopeInfoCreator;

import com.google.android.gms.appset.*;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.signin.internal.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorsTest {

    private static void assertReadsBack(Parcelable written, Parcelable.Creator<?> creator) {
        Parcel in = Parcel.obtain();
        written.writeToParcel(in, 0);
        // Writing leaves the position at the end, so it is rewound before reading.
        in.setDataPosition(0);
        Parcelable read = (Parcelable) creator.createFromParcel(in);
        Parcel out = Parcel.obtain();
        read.writeToParcel(out, 0);
        assertSame(written.getClass(), read.getClass());
        // Equal marshalled bytes mean every field, nested parcelables included, came through the
        // read unchanged.
        assertArrayEquals(in.marshall(), out.marshall());
    }

    @Test
    public void eachCreatorReadsBackWhatItsParcelableWrote() {
        assertReadsBack(new zza("app-set-id", "developer"), new AppSetIdInfoCreator());
        assertReadsBack(new zzc("app-set-id", 2), new ScopeInfoCreator());
        assertReadsBack(SignInParcels.newZaa(2, 4, new Intent("resolve")), new SignInResponseCreator());
        assertReadsBack(new zag(List.of("email", "profile"), "token"), new StringListResponseCreator());
        assertReadsBack(SignInParcels.newZai(1, new zat(new Account("me", "com.google"), 3, null)), new ResolveAccountResponseCreator());
        assertReadsBack(SignInParcels.newZak(1, new ConnectionResult(8), null), new CheckConnectionResponseCreator());
    }

    @Test
    public void unknownFieldsAreSkippedAndAbsentOnesStayDefault() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field id 9 comes first and is known to no reader, so the creator must skip it by its
        // written size to reach field 1.
        SafeParcelWriter.writeInt(parcel, 9, 77);
        SafeParcelWriter.writeString(parcel, 1, "app-set-id", false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        zzc scope = (zzc) new ScopeInfoCreator().createFromParcel(parcel);
        assertEquals("app-set-id 0", scope.zzb() + " " + scope.zza());
    }
}
