/*
 * SafeParcelable wrapper for one string, written as field 15 and rebuilt through the creator from
 * ParcelableCreatorFactory(18).
 */
package elrelix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringParcelable> CREATOR = new ParcelableCreatorFactory(18);
    public final String value;

    public StringParcelable(String value) {
        this.value = value;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves the header and finishObjectHeader fills in the size once the
        // field is written. Because writeNull is false, a null value writes no field at all.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 15, this.value, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
