/*
 * Static pass-throughs to TextView's uniform auto-size, auto-size granularity and font variation
 * calls. These exist only from Android API level 26, so callers must check the level first.
 */
package elrelix;

import android.widget.TextView;

public abstract class TextViewHelper {
    public static int getAutoSizeStepGranularity(TextView textView) {
        return textView.getAutoSizeStepGranularity();
    }

    /**
     * Arguments follow the TextView order: minimum size, maximum size, step granularity, then size
     * unit.
     */
    public static void setAutoSizeUniform(TextView textView, int i, int i2, int i3, int i4) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(i, i2, i3, i4);
    }

    public static void setAutoSizePresets(TextView textView, int[] iArr, int i) {
        textView.setAutoSizeTextTypeUniformWithPresetSizes(iArr, i);
    }

    public static boolean setFontVariationSettings(TextView textView, String str) {
        return textView.setFontVariationSettings(str);
    }
}
