/*
 * Stateless one-argument function that unboxes a Compose IntOffset and rebuilds it as an oe from
 * its x and y parts; a single shared INSTANCE serves every caller.
 */
package elrelix;

import androidx.compose.ui.unit.IntOffset;

public final class IntOffsetMapper extends ob2 implements uo1 {
    public static final IntOffsetMapper INSTANCE = new IntOffsetMapper();

    public IntOffsetMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return mapToOffset(((IntOffset) obj).unbox_impl());
    }

    public final oe mapToOffset(long packedOffset) {
        return new oe(IntOffset.getX_impl(packedOffset), IntOffset.getY_impl(packedOffset));
    }
}
