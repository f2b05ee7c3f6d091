/*
 * Converts pointer offsets between innerCoordinates space and containerCoordinates space and
 * resolves them to character positions in one TextLayoutResult. Both coordinate fields start null,
 * and the caller sets them once layout is known. getOffsetAt and isPositionWithinLine clamp an
 * offset to the container's box in inner space, convert it into container space, and then query
 * the layout there.
 */
package elrelix

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult

class TextPositionMapper(val layoutResult: TextLayoutResult) {
    var containerCoordinates: LayoutCoordinates? = null
    var innerCoordinates: LayoutCoordinates? = null

    fun coerceToBounds(offset: Offset): Offset {
        val coords: LayoutCoordinates? = containerCoordinates
        // With no attached container, the box is Rect.Zero, so every offset clamps to (0, 0).
        val boundingBox = if (coords == null || !coords.isAttached) {
            Rect.Zero
        } else {
            innerCoordinates?.localBoundingBoxOf(coords) ?: Rect.Zero
        }

        // Example: with a box from left 0 to right 100, x = -5 becomes 0, x = 150 becomes 100, and
        // x = 40 is kept.
        val coercedX = when {
            offset.x < boundingBox.left -> boundingBox.left
            offset.x > boundingBox.right -> boundingBox.right
            else -> offset.x
        }

        val coercedY = when {
            offset.y < boundingBox.top -> boundingBox.top
            offset.y > boundingBox.bottom -> boundingBox.bottom
            else -> offset.y
        }

        return Offset(coercedX, coercedY)
    }

    fun getOffsetAt(offset: Offset, coerce: Boolean): Int {
        val coerced = if (coerce) coerceToBounds(offset) else offset
        val offsetInSpan = toLocalPosition(coerced)
        return layoutResult.getOffsetForPosition(offsetInSpan)
    }

    fun isPositionWithinLine(offset: Offset): Boolean {
        val offsetInSpan = toLocalPosition(coerceToBounds(offset))
        val lineIndex = layoutResult.getLineForVerticalPosition(offsetInSpan.y)
        // Example: if the chosen line spans x 0 to 80, a point at x 90 in that line's empty
        // trailing space returns false.
        return offsetInSpan.x >= layoutResult.getLineLeft(lineIndex) &&
                offsetInSpan.x <= layoutResult.getLineRight(lineIndex)
    }

    fun toLocalPosition(offset: Offset): Offset {
        // If either coordinates object is missing or detached, the offset is returned unchanged,
        // whereas coerceToBounds clamps it to Rect.Zero in that case.
        val coords = containerCoordinates?.takeIf { it.isAttached } ?: return offset
        val innerCoords = innerCoordinates?.takeIf { it.isAttached } ?: return offset
        return coords.localPositionOf(innerCoords, offset)
    }

    fun toOuterPosition(offset: Offset): Offset {
        val coords = containerCoordinates?.takeIf { it.isAttached } ?: return offset
        val innerCoords = innerCoordinates?.takeIf { it.isAttached } ?: return offset
        // This is the reverse of toLocalPosition: it maps a container-space offset back into
        // innerCoordinates space.
        return innerCoords.localPositionOf(coords, offset)
    }
}
