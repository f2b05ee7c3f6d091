/*
 * Edge spacing in which only start and end take a LayoutDirection, so they can resolve to left or
 * right.
 */
package elrelix;

import androidx.compose.ui.unit.LayoutDirection;

public interface DirectionalSpacing {
    float getTop();

    float getStart(LayoutDirection layoutDirection);

    float getEnd(LayoutDirection layoutDirection);

    float getBottom();
}
