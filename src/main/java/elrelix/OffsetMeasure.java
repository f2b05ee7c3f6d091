/*
 * Measures and shortens a packed Offset in a mode chosen by value: 0 uses the full vector length,
 * 1 only the x axis, and any other value only the y axis.
 */
package elrelix;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;

public final class OffsetMeasure {
    public final int value;

    public OffsetMeasure(int i) {
        this.value = i;
    }

    public final float magnitude(long j) {
        switch (this.value) {
            case 0:
                return Offset.getDistance_impl(j);
            case 1:
                return Math.abs(Offset.getX_impl(j));
            default:
                return Math.abs(Offset.getY_impl(j));
        }
    }

    public final long shrinkBy(float f, long j) {
        switch (this.value) {
            case 0:
                // Subtracts a vector of length f that points along j itself; for example (3,4)
                // shrunk by 1 becomes (2.4,3.2).
                return Offset.minus_MK_Hz9U(j, Offset.times_tuRUvjQ(Offset.div_tuRUvjQ(j, Offset.getDistance_impl(j)), f));
            case 1:
                // Moves x toward zero by f and keeps y; x of -5 with f 2 gives -3.
                return OffsetKt.Offset(Offset.getX_impl(j) - (Math.signum(Offset.getX_impl(j)) * f), Offset.getY_impl(j));
            default:
                return OffsetKt.Offset(Offset.getX_impl(j), Offset.getY_impl(j) - (Math.signum(Offset.getY_impl(j)) * f));
        }
    }
}
