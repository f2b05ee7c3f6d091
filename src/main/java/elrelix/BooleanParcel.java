/*
 * Wraps one boolean as a safe-parcelable object for Android Parcels; writeToParcel stores it as
 * field 1, and equals and hashCode look only at that value.
 */
package elrelix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BooleanParcel extends AbstractSafeParcelable {
    /**
     * Android uses CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<BooleanParcel> CREATOR = new ParcelableCreatorFactory2(25);

    public final boolean value;

    public BooleanParcel(boolean value) {
        this.value = Preconditions.checkNotNull(Boolean.valueOf(value)).booleanValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanParcel)) {
            return false;
        }
        // Any object that is not a BooleanParcel, null included, is unequal.
        return this.value == ((BooleanParcel) obj).value;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(Boolean.valueOf(this.value));
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // finishObjectHeader needs this start position to fill in the object's length, so all
        // fields are written between the two calls.
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, this.value);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
