/*
 * Builds a StaticLayout over the whole text with the given paint and width. Line spacing, font
 * padding, break strategy and hyphenation are copied from the TextView, and a configurer may then
 * adjust the builder before it is built.
 */
package elrelix;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;

public abstract class TextLayoutFactory {
    public static StaticLayout buildStaticLayout(
            CharSequence text,
            Layout.Alignment alignment,
            int availableWidth,
            int maxLines,
            TextView font,
            TextPaint paint,
            StaticLayoutConfigurer staticLayoutParamsBuilderConfigurer) {
        StaticLayout.Builder obtain =
                StaticLayout.Builder.obtain(text, 0, text.length(), paint, availableWidth);
        // A maxLines of -1 means no limit and is mapped to Integer.MAX_VALUE; any other value is
        // used as given.
        obtain.setAlignment(alignment)
                .setLineSpacing(font.getLineSpacingExtra(), font.getLineSpacingMultiplier())
                .setIncludePad(font.getIncludeFontPadding())
                .setBreakStrategy(font.getBreakStrategy())
                .setHyphenationFrequency(font.getHyphenationFrequency())
                .setMaxLines(maxLines == -1 ? Integer.MAX_VALUE : maxLines);
        // A ClassCastException from the configurer is swallowed, so the layout is still built with
        // the settings applied so far.
        try {
            staticLayoutParamsBuilderConfigurer.configure(obtain, font);
        } catch (ClassCastException unused) {
        }
        return obtain.build();
    }
}
