/*
 * Maps an IntSize to a new one whose width comes from the initialWidth callback while the height
 * stays the same. The boxed invoke unboxes, delegates and boxes again.
 */
package elrelix;

import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.IntSizeKt;

public final class IntSizeWidthMapper extends ArityLambda implements BooleanCallback {
    final BooleanCallback initialWidth;

    public IntSizeWidthMapper(BooleanCallback initialWidth) {
        super(1);
        this.initialWidth = initialWidth;
    }

    @Override
    public Object invoke(Object receiver) {
        return IntSize.box_impl(invoke_mzRDjE0(((IntSize) receiver).unbox_impl()));
    }

    public final long invoke_mzRDjE0(long receiver) {
        // The width goes to the callback as an Integer and must come back as a Number; for
        // example, 100x40 with a doubling callback gives 200x40.
        return IntSizeKt.IntSize(
                ((Number) initialWidth.invoke(Integer.valueOf(IntSize.getWidth_impl(receiver)))).intValue(),
                IntSize.getHeight_impl(receiver)
        );
    }
}
