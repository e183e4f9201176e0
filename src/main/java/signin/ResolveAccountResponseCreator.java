/*
 * Turns a parcel into a zai: the int in field 1 and the zat in field 2 go to SignInParcels.newZai,
 * and newArray gives typed zai arrays.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.signin.internal.SignInParcels;
import com.google.android.gms.signin.internal.zai;

public final class ResolveAccountResponseCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The end position from the header bounds the read loop, and ensureAtEnd checks that the
        // parcel stopped exactly there.
        int u = SafeParcelReader.validateObjectHeader(parcel);
        // If a field is missing, zatVar stays null and i stays 0.
        zat zatVar = null;
        int i = 0;
        while (parcel.dataPosition() < u) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header pick the field, and unknown ones go to skipUnknownField.
            char c = (char) readInt;
            if (c == 1) {
                i = SafeParcelReader.readInt(parcel, readInt);
            } else if (c != 2) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                zatVar = SafeParcelReader.createParcelable(parcel, readInt, zat.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, u);
        return SignInParcels.newZai(i, zatVar);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zai[i];
    }
}
