/*
 * Static pass-through to TextView.setLineHeight with an explicit unit.
 */
package elrelix;

import android.widget.TextView;

public abstract class TextLineHeightHelper {

    public static void setLineHeight(TextView view, int unit, float value) {
        view.setLineHeight(unit, value);
    }
}
