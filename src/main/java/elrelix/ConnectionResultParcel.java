/*
 * Carries a version number, a ConnectionResult and a zav resolution as one safe-parcelable value;
 * the constructor stores them unchecked and writeToParcel writes them as fields 1, 2 and 3 between
 * a header start and finish.
 */
package elrelix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.zav;

public final class ConnectionResultParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionResultParcel> CREATOR = new ParcelableCreatorFactory2(16);

    public final int version;

    public final ConnectionResult connectionResult;

    public final zav resolution;

    /**
     * No argument is checked, so either object field may be null.
     */
    public ConnectionResultParcel(int version, ConnectionResult connectionResult, zav resolution) {
        this.version = version;
        this.connectionResult = connectionResult;
        this.resolution = resolution;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.version);
        // With the last argument false, a null connectionResult or resolution is left out of the
        // parcel rather than written as an empty field.
        SafeParcelWriter.writeParcelable(dest, 2, this.connectionResult, flags, false);
        SafeParcelWriter.writeParcelable(dest, 3, this.resolution, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
