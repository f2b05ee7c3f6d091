/*
 * Wraps one Intent for safe-parcel writing. writeToParcel opens an object header, writes the
 * intent as field 1 and then closes the header. Reading goes through the shared creator.
 */
package elrelix;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntentParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntentParcel> CREATOR = new ParcelableCreatorFactory2(17);
    public final Intent intent;

    public IntentParcel(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int headerStartPosition = SafeParcelWriter.beginObjectHeader(out);
        // Because writeNull is false, a null intent writes no field 1 at all.
        SafeParcelWriter.writeParcelable(out, 1, this.intent, flags, false);
        SafeParcelWriter.finishObjectHeader(out, headerStartPosition);
    }
}
