package appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appset.zza;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a zza from a parcel. Field 1 and field 2 are both strings, and each stays null if the
 * parcel does not contain it.
 */
public final class AppSetIdInfoCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end;
        end = SafeParcelReader.validateObjectHeader(parcel);
        String firstField = null;
        String secondField = null;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field id. Unknown ids
            // go to the default branch, which hands the header to skipUnknownField.
            switch ((char)header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }

                case 2: {
                    secondField = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 1: {
                    firstField = SafeParcelReader.createString(parcel, header);
                    continue;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zza(firstField, secondField);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new zza[size];
    }
}
