/*
 * Arrangement contract: arrange fills outPositions from the item sizes within totalSize, and
 * spacing defaults to 0 dp.
 */
package elrelix;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Dp;

public interface SpacingArrangement {

    default float getSpacing() {
        return Dp.constructor_impl(0);
    }

    void arrange(MeasureScope measureScope, int totalSize, int[] sizes, int[] outPositions);
}
