/*
 * Draws the leading-margin decoration of a Markdown span, which is a faded block quote bar beside
 * the text for kind 0 or a faded horizontal line through the middle of the line for any other
 * kind. Margin width, bar width and line thickness come from the MarkdownTheme. Each draw copies
 * the caller's paint into a pooled Paint and fills a pooled Rect.
 */
package elrelix;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/**
 * Leading margin span that draws either a block quote bar (kind 0) or a thematic break line.
 */
public final class LeadingMarginDrawer implements LeadingMarginSpan {

    public final int kind;

    public final Rect rect;

    public final Paint paint;

    public final MarkdownTheme theme;

    public LeadingMarginDrawer(MarkdownTheme theme, int kind) {
        this.kind = kind;
        // Both branches take the same static rect and paint from SpanDrawingPool, so every
        // instance shares them and each draw overwrites their state.
        switch (kind) {
            case 1:
                this.rect = SpanDrawingPool.rect;
                this.paint = SpanDrawingPool.paint;
                this.theme = theme;
                break;
            default:
                this.rect = SpanDrawingPool.rect;
                this.paint = SpanDrawingPool.paint;
                this.theme = theme;
                break;
        }
    }

    /**
     * Only block quotes reserve horizontal space, equal to the theme's blockMargin. Other kinds
     * add no indent.
     */
    @Override
    public final int getLeadingMargin(boolean first) {
        switch (this.kind) {
            case 0:
                return this.theme.blockMargin;
            default:
                return 0;
        }
    }

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        switch (this.kind) {
            case 0: {
                MarkdownTheme theme = this.theme;
                int width = theme.blockQuoteWidth;
                // When blockQuoteWidth is 0, the bar is a quarter of blockMargin, rounded. For
                // example, blockMargin 40 gives 10.5, which truncates to 10.
                int defaultWidth = (int) ((theme.blockMargin * 0.25f) + 0.5f);
                if (width == 0) {
                    width = defaultWidth;
                }
                Paint fill = this.paint;
                // Starting from the text paint keeps its color, which applyAlpha then fades with
                // 25 before it is used as a solid fill.
                fill.set(paint);
                fill.setColor(IoKt.applyAlpha(fill.getColor(), 25));
                fill.setStyle(Paint.Style.FILL);
                // With x 0, dir 1 and width 10, offset is 10 and the rect spans 10 to 20. With dir
                // -1 and x 100 it spans 80 to 90, and min and max keep left below right in either
                // direction.
                int offset = (width * dir) + x;
                int left = Math.min(offset, (dir * width) + offset);
                int right = Math.max(offset, (dir * width) + offset);
                Rect rect = this.rect;
                rect.set(left, top, right, bottom);
                canvas.drawRect(rect, fill);
                break;
            }
            default: {
                int middle = ((bottom - top) / 2) + top;
                Paint fill = this.paint;
                fill.set(paint);
                fill.setColor(IoKt.applyAlpha(fill.getColor(), 25));
                fill.setStyle(Paint.Style.FILL);
                int height = this.theme.thematicBreakHeight;
                // A negative thematicBreakHeight keeps the stroke width inherited from the text
                // paint.
                if (height >= 0) {
                    fill.setStrokeWidth(height);
                }
                // A stroke width of 3 rounds to 3, halves to 1.5 and rounds to 2, so the band
                // covers middle minus 2 to middle plus 2.
                int halfHeight = (int) (((int) (fill.getStrokeWidth() + 0.5f)) / 2.0f + 0.5f);
                int left;
                int right;
                // Left-to-right layouts extend the line from x to the canvas width, while
                // right-to-left layouts extend it one canvas width to the left of x.
                if (dir > 0) {
                    left = x;
                    right = canvas.getWidth();
                } else {
                    left = x - canvas.getWidth();
                    right = x;
                }
                Rect rect = this.rect;
                rect.set(left, middle - halfHeight, right, middle + halfHeight);
                canvas.drawRect(rect, fill);
                break;
            }
        }
    }
}
