/*
 * Extends an error response with optional response details: toJson adds a "Response Info" key to
 * the parent's JSON object, and toString pretty-prints that object.
 */
package elrelix;

import org.json.JSONException;
import org.json.JSONObject;

public final class DetailedError extends BaseResponse {
    public final ResponseInfo responseInfo;

    public DetailedError(final int errorCode, final String errorMessage, final String moreInfo, final BaseResponse response, final ResponseInfo responseInfo) {
        super(errorCode, errorMessage, moreInfo, response);
        this.responseInfo = responseInfo;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        final JSONObject obj = super.toJson();

        // A missing responseInfo is written as the string "null" rather than JSON null, so the key
        // is present in every case.
        if (this.responseInfo == null) {
            obj.put("Response Info", "null");
        } else {
            obj.put("Response Info", this.responseInfo.describe());
        }

        return obj;
    }

    @Override
    public final String toString() {
        try {
            // The 2 is the indent width; a JSONException is turned into a fixed message instead of
            // being thrown.
            return this.toJson().toString(2);
        } catch (JSONException exception) {
            return "Error forming toString output.";
        }
    }
}
