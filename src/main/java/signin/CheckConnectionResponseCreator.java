/*
 * Turns a parcel into a zak: createFromParcel reads fields by number until the object's end (an
 * int as field 1, a ConnectionResult as field 2, a zav as field 3), then hands them to
 * SignInParcels.newZak, while newArray gives typed zak arrays.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.SignInParcels;
import com.google.android.gms.signin.internal.zak;

public final class CheckConnectionResponseCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the end position of this object's data, which bounds the
        // loop, and ensureAtEnd later checks that reading stopped exactly there.
        int u = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: null for both objects and 0 for the
        // int.
        ConnectionResult connectionResult = null;
        zav zavVar = null;
        int i = 0;
        while (parcel.dataPosition() < u) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header pick the field; any other value is handed to skipUnknownField.
            char c = (char) readInt;
            if (c == 1) {
                i = SafeParcelReader.readInt(parcel, readInt);
            } else if (c == 2) {
                connectionResult = SafeParcelReader.createParcelable(parcel, readInt, ConnectionResult.CREATOR);
            } else if (c != 3) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                zavVar = SafeParcelReader.createParcelable(parcel, readInt, zav.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, u);
        return SignInParcels.newZak(i, connectionResult, zavVar);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zak[i];
    }
}
