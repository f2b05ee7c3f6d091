/*
 * Parcelable holding a list of strings and a list of TypedItem, written and read back in that
 * order.
 */
package elrelix;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class TwoListsParcel implements Parcelable {
    public static final Parcelable.Creator<TwoListsParcel> CREATOR = new ParcelableCreatorFactory2(2);
    public final ArrayList names;
    public final ArrayList items;

    /**
     * The read order must match the write order in writeToParcel because a Parcel is read in
     * sequence. Swapping them would misread both lists.
     */
    public TwoListsParcel(Parcel parcel) {
        this.names = parcel.createStringArrayList();
        this.items = parcel.createTypedArrayList(TypedItem.CREATOR);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(this.names);
        parcel.writeTypedList(this.items);
    }
}
