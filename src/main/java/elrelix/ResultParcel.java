/*
 * Parcelable holding a version code and a request, written in the safe-parcel format with field
 * ids 1 and 2. Reading back goes through CREATOR.
 */
package elrelix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.zat;

public final class ResultParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResultParcel> CREATOR = new ParcelableCreatorFactory2(15);
    public final int versionCode;
    public final zat request;

    public ResultParcel(int versionCode, zat request) {
        this.versionCode = versionCode;
        this.request = request;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header is opened before the fields, and its position is kept so that finishing it
        // can record the object's length.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        // With writeNull set to false, a null request writes no field 2 at all.
        SafeParcelWriter.writeParcelable(parcel, 2, this.request, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
