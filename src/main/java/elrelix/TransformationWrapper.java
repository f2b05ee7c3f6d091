/*
 * Wraps an optional TransformationMethod. Text first goes through the delegate, if there is one,
 * and then through EmojiProcessor when its load state is 1. Focus changes go to the delegate
 * alone.
 */
package elrelix;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class TransformationWrapper implements TransformationMethod {
    public final TransformationMethod delegate;

    public TransformationWrapper(TransformationMethod delegate) {
        this.delegate = delegate;
    }

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        // In edit mode the source comes back untouched, skipping both the delegate and emoji
        // processing.
        if (view.isInEditMode()) {
            return source;
        }
        CharSequence out = source;
        TransformationMethod inner = this.delegate;
        if (inner != null) {
            out = inner.getTransformation(source, view);
        }
        // When the delegate returns null, or the load state is anything other than 1, the text is
        // returned as it is.
        if (out != null && EmojiProcessor.get().getLoadState() == 1) {
            return EmojiProcessor.get().process(out, 0, out.length());
        }
        return out;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence sourceText,
                               boolean focused, int direction, Rect previouslyFocusedRect) {
        TransformationMethod inner = this.delegate;
        if (inner != null) {
            inner.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
