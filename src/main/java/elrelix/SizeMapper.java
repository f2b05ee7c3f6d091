/*
 * Converts a FloatVector2 into a Size with v1 as the width and v2 as the height. The boxed invoke
 * wraps the packed result, and INSTANCE is shared.
 */
package elrelix;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;

public final class SizeMapper extends ArityLambda implements BooleanCallback {
    public static final SizeMapper INSTANCE = new SizeMapper();

    public SizeMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        return Size.box_impl(invoke_7Ah8Wj8((FloatVector2) receiver));
    }

    public final long invoke_7Ah8Wj8(FloatVector2 receiver) {
        return SizeKt.Size(receiver.v1, receiver.v2);
    }
}
