/*
 * Computes the horizontal x position of a popup menu from its anchor's bounds. The result is the
 * point one alignment picks on the anchor, minus the point another alignment picks on the menu,
 * plus a fixed offset. equals, hashCode and toString all use the two alignments and the offset.
 */
package elrelix;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;

public final class MenuHorizontalPositionProvider implements MenuHorizontalPositioner {
    public final Alignment.Horizontal menuAlignment;
    public final Alignment.Horizontal anchorAlignment;
    public final int offset;

    public MenuHorizontalPositionProvider(Alignment.Horizontal menuAlignment, Alignment.Horizontal anchorAlignment,
            int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public final int calculatePosition(IntRect anchorBounds, long windowSize, int popupWidth,
            LayoutDirection layoutDirection) {
        // Despite its name, this holds the anchor's width, not the window's.
        int windowWidth = anchorBounds.getWidth();

        int anchorStartInX = anchorAlignment.align(0, windowWidth, layoutDirection);

        int menuStartFromPopupStart = -menuAlignment.align(0, popupWidth, layoutDirection);

        // The offset points the other way in right-to-left layouts.
        int directionalOffset = layoutDirection != LayoutDirection.Ltr ? -offset : offset;
        // In left-to-right with both alignments End, anchor left 100, anchor width 200, popup
        // width 80 and offset 8, the result is 100 + 200 - 80 + 8 = 228, putting the menu's right
        // edge 8 pixels past the anchor's right edge.
        return anchorBounds.getLeft() + anchorStartInX + menuStartFromPopupStart + directionalOffset;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MenuHorizontalPositionProvider)) {
            return false;
        }
        MenuHorizontalPositionProvider other = (MenuHorizontalPositionProvider) o;
        if (!Intrinsics.areEqual(menuAlignment, other.menuAlignment)) {
            return false;
        }
        if (!Intrinsics.areEqual(anchorAlignment, other.anchorAlignment)) {
            return false;
        }
        return offset == other.offset;
    }

    @Override
    public final int hashCode() {
        // Folds the three fields with the usual multiply-by-31 scheme, matching the fields that
        // equals compares.
        int result = menuAlignment.hashCode() * 31;
        result = (anchorAlignment.hashCode() + result) * 31;
        return Integer.hashCode(offset) + result;
    }

    @Override
    public final String toString() {
        return ComposeHelpers.appendAndClose(new StringBuilder("Horizontal(menuAlignment=").append(menuAlignment)
                .append(", anchorAlignment=").append(anchorAlignment).append(", offset="), offset, ')');
    }
}
