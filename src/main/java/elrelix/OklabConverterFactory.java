/*
 * Builds a two-way converter between colors and Oklab animation vectors for a given target color
 * space: ColorToOklab maps a color to a vector, and a new OklabToColor maps the vector back into
 * colorSpace.
 */
package elrelix;

import androidx.compose.ui.graphics.colorspace.ColorSpace;

/**
 * Compiler-synthesized from a lambda/let-bound function expression.
 */
public final class OklabConverterFactory extends ArityLambda implements BooleanCallback {
    public static final OklabConverterFactory INSTANCE = new OklabConverterFactory();

    @Override
    public Object invoke(Object obj) {
        return invoke((ColorSpace) obj);
    }

    public final TwoWayConverter invoke(ColorSpace colorSpace) {
        ColorToOklab convertToVector = ColorToOklab.INSTANCE;
        // A new OklabToColor is made on each call because it captures the target color space;
        // ColorToOklab keeps no state, so its singleton is reused.
        OklabToColor convertFromVector = new OklabToColor(colorSpace);
        TwoWayConverterImpl defaultConverter = ColorConverters.converter;
        return new TwoWayConverterImpl(convertToVector, convertFromVector);
    }

    public OklabConverterFactory() {
        super(1);
    }
}
