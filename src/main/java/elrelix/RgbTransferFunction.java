/*
 * DoubleFunction over an Rgb color space whose kind chooses the helper applied to each input. Kind
 * 0 calls Rgb.b and any other kind calls Rgb.a, each given the space and the value.
 */
package elrelix;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class RgbTransferFunction implements DoubleFunction {
    public final int kind;
    public final Rgb rgb;

    public RgbTransferFunction(Rgb rgb, int kind) {
        this.kind = kind;
        this.rgb = rgb;
    }

    @Override
    public final double invoke(double value) {
        switch (this.kind) {
            case 0:
                return Rgb.b(this.rgb, value);
            default:
                return Rgb.a(this.rgb, value);
        }
    }
}
