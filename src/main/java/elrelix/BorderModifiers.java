/*
 * Adds Compose border modifiers to an existing Modifier, from either a Brush or a solid color, and
 * shrinks a packed corner radius by a given amount.
 */
package elrelix;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.CornerRadius;
import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;

public abstract class BorderModifiers {
    public static final Modifier border(Modifier modifier, float f, Brush brush, Shape shape) {
        return modifier.then(new BorderModifierNodeElement(f, brush, shape));
    }

    /**
     * Subtracts f from each axis of the packed radius and clamps at zero, for example a 12 by 4
     * radius shrunk by 6 becomes 6 by 0.
     */
    public static final long shrinkCornerRadius(float f, long cornerRadius) {
        return CornerRadiusKt.CornerRadius(Math.max(0.0f, CornerRadius.getX_impl(cornerRadius) - f), Math.max(0.0f, CornerRadius.getY_impl(cornerRadius) - f));
    }

    /**
     * Wraps the color in a SolidColor so it takes the same path as the brush-based border.
     */
    public static final Modifier borderWithColor(Modifier modifier, float f, long color, Shape shape) {
        return border(modifier, f, new SolidColor(color, null), shape);
    }
}
