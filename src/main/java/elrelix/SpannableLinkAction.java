/*
 * Text render plugin that forwards draw, click and highlight hooks to optional callbacks and sets
 * the paint's link color from a Compose color. A callback left null makes its hook do nothing.
 */
package elrelix;

import android.text.SpannableStringBuilder;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

public final class SpannableLinkAction extends TextRenderPlugin {

    public final BooleanCallback clickAction;
    public final BiCallback drawAction;
    public final long linkColor;
    public final BooleanCallback highlightAction;

    public SpannableLinkAction(BiCallback drawAction, BooleanCallback clickAction, long linkColor, BooleanCallback highlightAction) {
        this.clickAction = clickAction;
        this.linkColor = linkColor;
        this.highlightAction = highlightAction;
        this.drawAction = drawAction;
    }

    @Override
    public void draw(TextTarget textView, SpannableStringBuilder builder) {
        BiCallback callback = this.drawAction;
        if (callback != null) {
            callback.invoke(textView, builder);
        }
    }

    @Override
    public void onClick(TextTarget textView) {
        BooleanCallback booleanCallback = this.clickAction;
        if (booleanCallback != null) {
            booleanCallback.invoke(textView);
        }
    }

    @Override
    public void updateColor(TextPaintConfig textPaint) {
        // A transparent color is not converted and the link color is set to 1; any other color is
        // converted to an ARGB int.
        if (Color.equals_impl0(this.linkColor, Color.Companion.getTransparent_0d7_KjU())) {
            textPaint.linkColor = 1;
        } else {
            textPaint.linkColor = ColorKt.toArgb_8_81llA(this.linkColor);
        }
    }

    @Override
    public void updateDrawState(DrawState tDrawState) {
        BooleanCallback highlight = this.highlightAction;
        if (highlight == null) {
            return;
        }
        // Installs an adapter around the highlight callback, with 0 as its second argument, only
        // when a callback exists; without one the draw state's handler is left as it was.
        tDrawState.handler = new CallbackAdapter(highlight, 0);
    }
}
