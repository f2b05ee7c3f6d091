/*
 * Positions children along one axis with a fixed gap, pulling back any child that would run past
 * the available size, then shifts them all by the alignment's offset into the leftover space.
 * Vertical layout reuses the horizontal routine with left-to-right direction, so it is never
 * mirrored.
 */
package elrelix;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

public final class SpacedAlignedArrangement implements HorizontalArrangement, VerticalArrangement {
    public final float space;
    public final boolean mirrorInRtl;
    public final BinaryFunction alignment;
    /**
     * Holds the same value as space and is what getSpacing returns.
     */
    public final float spacing;

    public SpacedAlignedArrangement(float space, boolean mirrorInRtl, AlignmentOffset alignment) {
        this.space = space;
        this.mirrorInRtl = mirrorInRtl;
        this.alignment = alignment;
        spacing = space;
    }

    @Override
    public final float getSpacing() {
        return spacing;
    }

    @Override
    public final void arrangeVertically(MeasureScope scope, int totalSize, int[] sizes, int[] outPositions) {
        arrangeHorizontally(scope, totalSize, sizes, LayoutDirection.Ltr, outPositions);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SpacedAlignedArrangement) {
                SpacedAlignedArrangement other = (SpacedAlignedArrangement) o;
                if (Dp.equals_impl0(space, other.space) && mirrorInRtl == other.mirrorInRtl
                        && Equality.areEqual(alignment, other.alignment)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = HashUtil.combine(Dp.hashCode_impl(space) * 31, 31, mirrorInRtl);
        BinaryFunction alignment = this.alignment;
        return result + (alignment == null ? 0 : alignment.hashCode());
    }

    @Override
    public final void arrangeHorizontally(Density density, int totalSize, int[] sizes, LayoutDirection direction,
            int[] outPositions) {
        if (sizes.length != 0) {
            int spacePx = density.roundToPx_0680j_4(this.space);
            boolean mirrorInRtl = this.mirrorInRtl;
            int index = 0;
            // Children are laid out from the last index to the first only when mirroring is on and
            // the direction is right-to-left; for [30, 40] in 100 px with a 10 px gap, index 1
            // sits at 0 and index 0 at 50.
            int reversed = mirrorInRtl && direction == LayoutDirection.Rtl ? 1 : 0;
            ArrangementSpec arrangement = ArrangementDefaults.DEFAULT;
            int occupied;
            int lastSpace;
            if (reversed == 0) {
                occupied = 0;
                lastSpace = 0;
                int position = 0;
                for (int size : sizes) {
                    // Each start is the running end clamped so the child still fits, and the gap
                    // after it shrinks to the room left. For sizes [30, 40], total 100 and a 10 px
                    // gap: starts 0 and 40, last gap 10, occupied 90; with total 50 the second
                    // start is pulled back to 10 and its gap drops to 0.
                    lastSpace = Math.min(spacePx, totalSize - (outPositions[position] = Math.min(occupied, totalSize - size)) - size);
                    occupied = outPositions[position] + size + lastSpace;
                    position++;
                }
            } else {
                int position = sizes.length - 1;
                occupied = 0;
                lastSpace = 0;
                for (; -1 < position; position--) {
                    int size = sizes[position];
                    lastSpace = Math.min(spacePx, totalSize - (outPositions[position] = Math.min(occupied, totalSize - size)) - size);
                    occupied = outPositions[position] + size + lastSpace;
                }
            }
            // Drops the trailing gap: 90 minus 10 leaves 80 px used, so 20 px are free for the
            // alignment.
            int consumed = occupied - lastSpace;
            BinaryFunction alignment = this.alignment;
            // Shift all children by the alignment offset of the remaining free space.
            if (alignment != null && consumed < totalSize) {
                int offset = ((Number) alignment.invoke(totalSize - consumed, direction)).intValue();
                int length = outPositions.length;
                for (; index < length; index++) {
                    outPositions[index] += offset;
                }
            }
        }
    }

    @Override
    public final String toString() {
        // Without mirroring the name gets an Absolute prefix, as in
        // AbsoluteArrangement#spacedAligned(space, alignment).
        return new StringBuilder().append(mirrorInRtl ? "" : "Absolute").append("Arrangement#spacedAligned(")
                .append((Object) Dp.toString_impl(space)).append(", ").append(alignment).append(')').toString();
    }
}
