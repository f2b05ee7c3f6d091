/*
 * Renders spanned text in the monospace typeface at 87% of the current size, and when drawing also
 * sets a background derived from the text color through IoKt.applyAlpha. Measurement applies the
 * same typeface and size, so laid-out widths match what is drawn.
 */
package elrelix;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class MonospaceSpan extends MetricAffectingSpan {
    public final MarkdownTheme style;

    public MonospaceSpan(MarkdownTheme style) {
        this.style = style;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        MarkdownTheme style = this.style;
        style.getClass();
        textPaint.setTypeface(Typeface.MONOSPACE);
        // Scales whatever size is already set, so 16px becomes 13.92px.
        textPaint.setTextSize(textPaint.getTextSize() * 0.87f);
        style.getClass();
        textPaint.bgColor = IoKt.applyAlpha(textPaint.getColor(), 25);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        style.getClass();
        textPaint.setTypeface(Typeface.MONOSPACE);
        textPaint.setTextSize(textPaint.getTextSize() * 0.87f);
    }
}
