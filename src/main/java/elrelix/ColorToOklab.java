/*
 * Turns a Compose color into a four-component animation vector by converting it to the Oklab color
 * space, so that animations interpolate in a perceptual space.
 */
package elrelix;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;

/**
 * Compiler-synthesized from a lambda/let-bound function expression.
 */
public final class ColorToOklab extends ArityLambda implements BooleanCallback {
    public static final ColorToOklab INSTANCE = new ColorToOklab();

    @Override
    public Object invoke(Object obj) {
        // Unboxes the Color value class to its packed long before converting.
        return invoke_8_81llA(((Color) obj).unbox_impl());
    }

    public final AnimationVector4D invoke_8_81llA(long color) {
        long convert_vNxB06k = Color.convert_vNxB06k(color, ColorSpaces.INSTANCE.getOklab());
        // Vector order is alpha, L, a, b: after conversion, component4 is alpha and components 1
        // to 3 are Oklab L, a and b, which OklabToColor reads back in this order.
        return new AnimationVector4D(Color.component4_impl(convert_vNxB06k), Color.component1_impl(convert_vNxB06k), Color.component2_impl(convert_vNxB06k), Color.component3_impl(convert_vNxB06k));
    }

    public ColorToOklab() {
        super(1);
    }
}
