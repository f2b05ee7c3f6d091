/*
 * Parcelable wrapper around one non-null string. Equality and hashing go by that string, and the
 * safe-parcel layout holds it as field 2 inside an object header.
 */
package elrelix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TextValueParcelable extends AbstractSafeParcelable {
    /**
     * Parcels are read back through IndexedParcelCreator with index 22.
     */
    public static final Parcelable.Creator<TextValueParcelable> CREATOR = new IndexedParcelCreator(22);
    public final String value;

    public TextValueParcelable(String str) {
        // A null string throws here, so value is never null and equals and hashCode need no null
        // checks.
        this.value = (String) Preconditions.checkNotNull(str);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof TextValueParcelable)) {
            return false;
        }
        return this.value.equals(((TextValueParcelable) obj).value);
    }

    public final int hashCode() {
        return Objects.hashCode(this.value);
    }

    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // The false flag means a null would not be written as a field, but value is never null
        // here.
        SafeParcelWriter.writeString(parcel, 2, this.value, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
