/*
 * Rebuilds a zzc from a SafeParcel. The header check yields the end position, then field headers
 * are read until that position: field 1 is read as a string, field 2 as an int, and any other
 * field is skipped. Fields that are absent keep their defaults, null and 0.
 */
package appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeInfoCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end;
        // The returned end is an absolute parcel position, which the loop compares with
        // dataPosition.
        end = SafeParcelReader.validateObjectHeader(parcel);
        String firstField = null;
        int secondField = 0;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field id. Any id other
            // than 1 or 2 goes to skipUnknownField.
            switch ((char)header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }

                case 2: {
                    secondField = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 1: {
                    firstField = SafeParcelReader.createString(parcel, header);
                    continue;
                }
            }
        }
        // Fails if reading stopped anywhere other than exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzc(firstField, secondField);
    }

    @Override
    public final Object[] newArray(final int size) {
        // The Parcelable contract requires an array of the element type, so this array is created
        // with zzc as its element type.
        return new zzc[size];
    }
}
