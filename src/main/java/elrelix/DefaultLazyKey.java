/*
 * Parcelable key that wraps a single int index. Two keys are equal exactly when their indexes
 * match, the hash comes from the index alone, and only the index is written to a Parcel.
 */
package elrelix;

import android.os.Parcel;
import android.os.Parcelable;

public final class DefaultLazyKey implements Parcelable {
    /**
     * Reading a key back from a Parcel is delegated to a shared factory instance.
     */
    public static final Parcelable.Creator<DefaultLazyKey> CREATOR = new ParcelableCreatorFactory2(3);
    public final int index;

    public DefaultLazyKey(int index) {
        this.index = index;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefaultLazyKey)) {
            return false;
        }
        if (this.index != ((DefaultLazyKey) other).index) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        // Builds the text from the prefix, the index and a closing parenthesis.
        return ComposeHelpers.appendClosing(new StringBuilder("DefaultLazyKey(index="), this.index, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.index);
    }
}
