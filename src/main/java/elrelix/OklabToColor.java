/*
 * Converts an animated Oklab vector back into a color in the captured target space, the inverse of
 * ColorToOklab.
 */
package elrelix;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;

/**
 * Compiler-synthesized from a lambda/let-bound function expression.
 */
public final class OklabToColor extends ArityLambda implements BooleanCallback {
    /**
     * Target color space for every result, fixed at construction.
     */
    final /* synthetic */ ColorSpace $colorSpace;

    @Override
    public Object invoke(Object obj) {
        return Color.box_impl(invoke_vNxB06k((AnimationVector4D) obj));
    }

    public final long invoke_vNxB06k(AnimationVector4D animationVector4D2) {
        // Reads v1 to v4 as alpha, L, a and b and passes each through CoroutineLauncher.clamp,
        // with bounds 0 to 1 for L and alpha and -0.5 to 0.5 for a and b. ColorKt.Color takes them
        // in the order L, a, b, alpha, builds an Oklab color, and the result is converted into
        // $colorSpace.
        return Color.convert_vNxB06k(ColorKt.Color(CoroutineLauncher.clamp(animationVector4D2.v2, 0.0f, 1.0f), CoroutineLauncher.clamp(animationVector4D2.v3, -0.5f, 0.5f), CoroutineLauncher.clamp(animationVector4D2.v4, -0.5f, 0.5f), CoroutineLauncher.clamp(animationVector4D2.v1, 0.0f, 1.0f), ColorSpaces.INSTANCE.getOklab()), this.$colorSpace);
    }

    public OklabToColor(ColorSpace colorSpace) {
        super(1);
        this.$colorSpace = colorSpace;
    }
}
