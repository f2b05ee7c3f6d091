/*
 * Wraps another insets source and reports only the sides chosen by a bitmask, returning 0 for the
 * rest. Top and bottom use fixed bits, while left and right pick their bit from the layout
 * direction. Equality, hashing and the text form all depend on both the wrapped insets and the
 * mask.
 */
package elrelix;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class SidedWindowInsets implements WindowInsetsHolder {

    public final WindowInsetsHolder insets;
    /**
     * Bit 0x10 keeps top and 0x20 keeps bottom. Bits 1, 2, 4 and 8 are read by getLeft and
     * getRight according to direction.
     */
    public final int sides;

    public SidedWindowInsets(final WindowInsetsHolder insets, final int sides) {
        this.insets = insets;
        this.sides = sides;
    }

    @Override
    public final int getTop(Density density) {
        if ((sides & 0x10) != 0) {
            return insets.getTop(density);
        }
        return 0;
    }

    @Override
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        // Ltr reads bit 4 and Rtl reads bit 1. For example, sides 0x14 keeps the right inset in
        // Ltr but yields 0 in Rtl.
        int requestedSide = layoutDirection == LayoutDirection.Ltr ? 4 : 1;

        if ((requestedSide & sides) != 0) {
            return insets.getRight(density, layoutDirection);
        }
        return 0;
    }

    @Override
    public final int getBottom(Density density) {
        if ((sides & 0x20) != 0) {
            return insets.getBottom(density);
        }
        return 0;
    }

    @Override
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        // Ltr reads bit 8 and Rtl reads bit 2, so sides 0x18 keeps top and left in Ltr but only
        // top in Rtl.
        int requestedSide = layoutDirection == LayoutDirection.Ltr ? 8 : 2;

        if ((requestedSide & sides) != 0) {
            return insets.getLeft(density, layoutDirection);
        }
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SidedWindowInsets)) {
            return false;
        }
        SidedWindowInsets that = (SidedWindowInsets) other;
        return Intrinsics.areEqual(this.insets, that.insets) && this.sides == that.sides;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal objects hash alike. For
        // example, an inner hash of 1 with sides 16 gives 47.
        int result = insets.hashCode() * 31;
        return Integer.hashCode(sides) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("(").append(insets).append(" only ");
        StringBuilder sidesDescription = new StringBuilder("WindowInsetsSides(");
        StringBuilder sideNames = new StringBuilder();
        int start = CoroutineLauncher.SIDE_START;
        // Names are added in a fixed order (Start, Left, Top, End, Right, Bottom), and a name
        // appears only when all bits of its mask are set.
        if ((sides & start) == start) {
            CoroutineLauncher.appendSideName("Start", sideNames);
        }
        int left = CoroutineLauncher.SIDE_LEFT;
        if ((sides & left) == left) {
            CoroutineLauncher.appendSideName("Left", sideNames);
        }
        if ((sides & 0x10) == 16) {
            CoroutineLauncher.appendSideName("Top", sideNames);
        }
        int end = CoroutineLauncher.SIDE_END;
        if ((sides & end) == end) {
            CoroutineLauncher.appendSideName("End", sideNames);
        }
        int right = CoroutineLauncher.SIDE_RIGHT;
        if ((sides & right) == right) {
            CoroutineLauncher.appendSideName("Right", sideNames);
        }
        if ((sides & 0x20) == 32) {
            CoroutineLauncher.appendSideName("Bottom", sideNames);
        }
        String names = sideNames.toString();
        return builder.append(sidesDescription.append(names).append(')').toString()).append(')').toString();
    }
}
