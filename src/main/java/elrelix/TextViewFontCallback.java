/*
 * Receives an asynchronously loaded typeface and applies it to a weakly held TextView, adjusting
 * weight and italic first on API 28 and above. It writes into the shared TextViewFontState only
 * while that state's isCallbackValid flag is set. A failed load changes nothing.
 */
package elrelix;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TextViewFontCallback extends gv3 {
    public final TextViewFontState textState;
    public final int fontWeight;
    public final int fontStyle;
    public final WeakReference textViewRef;

    public TextViewFontCallback(TextViewFontState textState, int fontWeight, int fontStyle, WeakReference textViewRef) {
        this.textState = textState;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.textViewRef = textViewRef;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        // A weight of -1 leaves the typeface unchanged. Bit value 2 of fontStyle (Typeface.ITALIC)
        // selects italic, so style 3 gives italic and style 1 does not.
        if (Build.VERSION.SDK_INT >= 28 && this.fontWeight != -1) {
            typeface = TypefaceUtils.createTypeface(typeface, this.fontWeight, (this.fontStyle & 2) != 0);
        }

        if (this.textState.isCallbackValid) {
            this.textState.typeface = typeface;
            // When the view has already been collected, only the state's typeface is updated.
            TextView textView = (TextView)this.textViewRef.get();
            if (textView != null) {
                // An attached view gets the typeface through a TypefaceApplier posted to its
                // message queue; a detached view is updated directly.
                if (textView.isAttachedToWindow()) {
                    textView.post(new TypefaceApplier(textView, typeface, this.textState.fontStyle, 0));
                } else {
                    textView.setTypeface(typeface, this.textState.fontStyle);
                }
            }
        }
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
    }
}
