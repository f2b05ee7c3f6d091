/*
 * Immutable pair of ints written to a Parcel in the SafeParcelable layout, with first as field 1
 * and second as field 2; instances are read back through CREATOR.
 */
package elrelix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntPair3 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntPair3> CREATOR;
    public final int first;
    public final int second;

    static {
        // The creator comes from the shared ParcelableCreatorFactory rather than a class written
        // for this type.
        CREATOR = new ParcelableCreatorFactory(17);
    }

    public IntPair3(final int first, final int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The header is opened before the fields and closed after them to record the object's
        // length; field ids 1 and 2 must match those the creator reads.
        final int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.first);
        SafeParcelWriter.writeInt(parcel, 2, this.second);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
