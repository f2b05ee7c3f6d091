/*
 * Shared one-argument lambda that turns a TwoFloatVector into a Compose Offset, with first as x
 * and second as y.
 */
package elrelix;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;

public final class OffsetMapper extends ArityLambda implements BooleanCallback {
    public static final OffsetMapper INSTANCE = new OffsetMapper();

    public OffsetMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Offset.box_impl(invoke_tuRUvjQ((TwoFloatVector) obj));
    }

    /**
     * Returns the Offset in its packed long form, and the generic invoke boxes that value.
     */
    public final long invoke_tuRUvjQ(TwoFloatVector vector) {
        return OffsetKt.Offset(vector.first, vector.second);
    }
}
