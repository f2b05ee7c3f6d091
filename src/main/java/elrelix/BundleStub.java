/*
 * Binder stub that accepts only transaction code 2. It reads a Bundle from the incoming parcel,
 * finishes reading, and then hands the Bundle to onResult.
 */
package elrelix;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class BundleStub extends RemoteStub implements ResultCallback3 {
    public BundleStub(String str) {
        super(str);
    }

    @Override
    public final boolean onTransactInternal(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Any other code returns false, so that transaction is reported as not handled here.
        if (i != 2) {
            return false;
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelReader.readBundle(parcel);
        ParcelReader.finishReading(parcel);
        onResult(bundle);
        return true;
    }
}
