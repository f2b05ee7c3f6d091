/*
 * Draws a checkbox as a rounded square centred in the drawable's bounds: filled with one colour
 * and overlaid with a stroked tick when checked, or outlined in another colour when not.
 * onBoundsChange sizes the square, both stroke widths and the tick path from the shorter side of
 * the bounds, so draw shows nothing useful until bounds are set. onStateChange sets the checked
 * flag from the view's state set and requests a redraw. Alpha and colour filters reach only the
 * box paint, so the tick keeps its own colour.
 */
package elrelix;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class CheckBoxDrawable extends Drawable {
    public final int checkedColor;
    public final Paint boxPaint;
    public final RectF boxRect;
    public final Paint checkPaint;
    public final Path checkPath;
    public boolean checked;
    public final int uncheckedColor;

    static {
        // Both objects are built and then discarded; their arguments are the same fractions the
        // tick path uses for its corner and end points.
        new SettingsAndIntentHelper(0.3888889f, 0.6944444f);
        new SettingsAndIntentHelper(0.8472222f, 0.2638889f);
    }

    public CheckBoxDrawable(final int checkedColor, final int uncheckedColor, final int checkColor) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so the rounded corners and tick edges are smoothed.
        this.boxPaint = new Paint(1);
        this.boxRect = new RectF();
        this.checkPaint = new Paint(1);
        this.checkPath = new Path();
        this.checkedColor = checkedColor;
        this.uncheckedColor = uncheckedColor;
        this.checkPaint.setColor(checkColor);
        // The tick is only ever stroked; its width is set later in onBoundsChange.
        this.checkPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void draw(final Canvas canvas) {
        int color;
        android.graphics.Paint.Style style;
        // When checked, the box is filled and stroked, so the stroke width widens the fill to the
        // same outer edge the unchecked outline reaches.
        if (this.checked) {
            color = this.checkedColor;
            style = Paint.Style.FILL_AND_STROKE;
        }
        else {
            final int uncheckedColor = this.uncheckedColor;
            style = Paint.Style.STROKE;
            color = uncheckedColor;
        }
        final Paint boxPaint = this.boxPaint;
        boxPaint.setStyle(style);
        boxPaint.setColor(color);
        final Rect bounds = this.getBounds();
        final float width = bounds.width();
        final RectF boxRect = this.boxRect;
        // Centres the box in the bounds. For example, with 48x48 bounds the side is 48, the stroke
        // is 6 and the box is 42, so dx = dy = 3; half the stroke (3) spills outside the rect, and
        // the outer edge lands exactly on 0..48.
        final float dx = (width - boxRect.width()) / 2.0f;
        final float dy = (bounds.height() - boxRect.height()) / 2.0f;
        // Corner radius is an eighth of the box side, so the rounding scales with the drawable.
        final float radius = boxRect.width() / 8.0f;
        // Restoring in finally undoes the translation even if drawing throws, so later drawing on
        // the same canvas is not shifted.
        final int save = canvas.save();
        try {
            canvas.translate(dx, dy);
            canvas.drawRoundRect(boxRect, radius, radius, boxPaint);
            if (this.checked) {
                canvas.drawPath(this.checkPath, this.checkPaint);
            }
        }
        finally {
            canvas.restoreToCount(save);
        }
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, because the corners and the unchecked interior are
        // transparent.
        return -3;
    }

    @Override
    public final boolean isStateful() {
        // Returning true makes the framework pass state changes to onStateChange.
        return true;
    }

    @Override
    public final void onBoundsChange(final Rect rect) {
        super.onBoundsChange(rect);
        // Uses the shorter side, so non-square bounds still give a square box. For example, 48x40
        // gives side 40, stroke 5 and box 35, and draw then centres it with dx 6.5 and dy 2.5.
        final float side = Math.min(rect.width(), rect.height());
        final float stroke = side / 8.0f;
        final float size = side - stroke;
        this.boxRect.set(0.0f, 0.0f, size, size);
        this.boxPaint.setStrokeWidth(stroke);
        this.checkPaint.setStrokeWidth(stroke);
        final Path checkPath = this.checkPath;
        // The path is rebuilt from scratch on every bounds change, so the tick always matches the
        // current box size.
        checkPath.reset();
        // Tick points are fixed fractions of the box side, so the mark scales with it.
        checkPath.moveTo(0.15277778f * size, 0.45833334f * size);
        checkPath.lineTo(0.3888889f * size, 0.6944444f * size);
        checkPath.lineTo(0.8472222f * size, size * 0.2638889f);
    }

    @Override
    public final boolean onStateChange(final int[] stateSet) {
        // count is reused as a flag: it ends as 1 if the state set holds the attribute id
        // 16842912, and 0 otherwise, including for a null or empty array.
        int count = 0;
        search: {
            if (stateSet != null) {
                count = stateSet.length;
            }
            if (count <= 0) {
                break search;
            }
            for (int i = 0; i < count; ++i) {
                if (16842912 == stateSet[i]) {
                    count = 1;
                    break search;
                }
            }
            count = 0;
        }
        // A redraw is requested only when the flag actually flips, and the return value tells the
        // framework whether anything changed.
        final boolean changed = (count != 0) != this.checked;
        if (changed) {
            this.invalidateSelf();
            this.checked = (count != 0);
        }
        return changed;
    }

    @Override
    public final void setAlpha(final int alpha) {
        this.boxPaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(final ColorFilter colorFilter) {
        this.boxPaint.setColorFilter(colorFilter);
    }
}
