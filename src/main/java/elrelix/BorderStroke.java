/*
 * Immutable pairing of a border width, held as a raw Dp float, with the Brush that paints it,
 * compared, hashed and printed by value.
 */
package elrelix;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.internal.Intrinsics;

public final class BorderStroke {
    public final float width;
    public final Brush brush;

    public BorderStroke(Brush brush, float f) {
        this.width = f;
        this.brush = brush;
    }

    /**
     * Two strokes are equal only when both the Dp widths and the brushes match. The width is
     * checked first, then the brush with Kotlin's null-aware areEqual.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BorderStroke)) {
            return false;
        }
        BorderStroke borderStroke = (BorderStroke) obj;
        if (!Dp.equals_impl0(this.width, borderStroke.width)) {
            return false;
        }
        return Intrinsics.areEqual(this.brush, borderStroke.brush);
    }

    public final int hashCode() {
        // Mixes the same two fields that equals checks, the width's Dp hash times 31 plus the
        // brush hash, so equal strokes give equal hashes.
        return this.brush.hashCode() + (Dp.hashCode_impl(this.width) * 31);
    }

    public final String toString() {
        return "BorderStroke(width=" + Dp.toString_impl(this.width) + ", brush=" + this.brush + ")";
    }
}
