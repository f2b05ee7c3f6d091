/*
 * Immutable error reply built from a numeric error code, an optional message and a request id. It
 * can be compared, printed and written to a Parcel in the SafeParcel format. The constructor turns
 * the int into a FidoErrorCode, and writeToParcel writes it back as its int through getCode.
 * CREATOR, a FidoResponseCreator made with argument 1, supplies instances when one is read back
 * from a Parcel.
 */
package elrelix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fido.fido2.api.common.ErrorCode$UnsupportedErrorCodeException;
import com.google.android.gms.internal.fido.zzam;
import com.google.android.gms.internal.fido.zzan;

/**
 * A model class for returning an error response to the Relying Party.
 */
public final class FidoErrorResponse extends FidoResponse {

    public static final Parcelable.Creator<FidoErrorResponse> CREATOR = new FidoResponseCreator(1);

    public final FidoErrorCode errorCode;

    public final String errorMessage;

    public final int requestId;

    /**
     * i is the raw error code, str the message (it may be null) and i2 the request id. A code that
     * toErrorCode rejects fails construction with IllegalArgumentException, so errorCode is never
     * left unset.
     */
    public FidoErrorResponse(int i, String str, int i2) {
        try {
            this.errorCode = FidoErrorCode.toErrorCode(i);
            this.errorMessage = str;
            this.requestId = i2;
        } catch (ErrorCode$UnsupportedErrorCodeException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // instanceof also rejects null. The three fields are then compared with null-tolerant
        // equality.
        if (!(obj instanceof FidoErrorResponse)) {
            return false;
        }
        FidoErrorResponse fidoErrorResponse = (FidoErrorResponse) obj;
        return Objects.equal(this.errorCode, fidoErrorResponse.errorCode) && Objects.equal(this.errorMessage, fidoErrorResponse.errorMessage) && Objects.equal(Integer.valueOf(this.requestId), Integer.valueOf(fidoErrorResponse.requestId));
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.errorCode, this.errorMessage, Integer.valueOf(this.requestId));
    }

    @Override
    public final String toString() {
        // errorCode is always added as its int and errorMessage only when it is non-null.
        // requestId never appears in the text.
        zzam helper = zzan.zza(this);
        helper.zza("errorCode", this.errorCode.getCode());
        String str = this.errorMessage;
        if (str != null) {
            helper.zzb("errorMessage", str);
        }
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields use ids 2, 3 and 4 inside one object header, and the reading side must use the
        // same ids. The header must be closed with finishObjectHeader after the last field.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.errorCode.getCode());
        // With false, a null message is left out of the parcel rather than written as null.
        SafeParcelWriter.writeString(parcel, 3, this.errorMessage, false);
        SafeParcelWriter.writeInt(parcel, 4, this.requestId);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
