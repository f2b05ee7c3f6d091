/*
 * Parcelable API result that carries a string label and a string list; whether the label is
 * present is all that decides the reported status.
 */
package elrelix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

public final class StringListResult extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<StringListResult> CREATOR = new ParcelableCreatorFactory2(14);
    public final String label;
    public final List items;

    public StringListResult(String str, ArrayList elements) {
        this.items = elements;
        this.label = str;
    }

    @Override // com.google.android.gms.common.api.Result
    public final Status getStatus() {
        // A null label reports RESULT_CANCELED and any other label reports RESULT_SUCCESS,
        // whatever the list holds.
        return this.label != null ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Field id 1 holds the list and id 2 the label, and the reading side must use the same
        // ids; with writeNull set to false, a null value is left out of the parcel.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeStringList(parcel, 1, this.items, false);
        SafeParcelWriter.writeString(parcel, 2, this.label, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
