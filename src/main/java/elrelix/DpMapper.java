/*
 * Shared one-argument lambda that turns a SingleFloatVector into a boxed Dp, using the vector's
 * float directly as the dp amount.
 */
package elrelix;

import androidx.compose.ui.unit.Dp;

public final class DpMapper extends ArityLambda implements BooleanCallback {
    public static final DpMapper INSTANCE = new DpMapper();

    public DpMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a SingleFloatVector throws ClassCastException.
        return Dp.box_impl(invoke_u2uoSUM((SingleFloatVector) obj));
    }

    public final float invoke_u2uoSUM(SingleFloatVector vector) {
        return Dp.constructor_impl(vector.value);
    }
}
