/*
 * Decides from an image request's size precision whether a match is required: EXACT gives false,
 * INEXACT true, and AUTOMATIC true only when the request's target is a SizedViewTarget. The class
 * also holds a shared ImageLoaderDefaults instance.
 */
package elrelix;

import kotlin.NoWhenBranchMatchedException;

public abstract class TypeMatchers {
    public static final ImageLoaderDefaults defaults = new ImageLoaderDefaults();

    public static final boolean isMatchRequired(ImageLoadRequest imageRequest) {
        SizePrecision precision = imageRequest.precision;
        switch (precision) {
            case EXACT:
                return false;
            case INEXACT:
                return true;
            case AUTOMATIC:
                if (!(imageRequest.target instanceof SizedViewTarget)) {
                    return false;
                }
                return true;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
