/*
 * Compose Density whose density and font scale are both 1.0 for every kind, so one dp maps to one
 * pixel and one sp to one dp.
 */
package elrelix;

import androidx.compose.ui.unit.Density;

public final class ConstantDensity implements Density {
    public final int kind;

    public ConstantDensity(int kind) {
        this.kind = kind;
    }

    @Override
    public final float getDensity() {
        switch (this.kind) {
            case 0:
                return 1.0f;
            default:
                return 1.0f;
        }
    }

    @Override
    public final float getFontScale() {
        switch (this.kind) {
            case 0:
                return 1.0f;
            default:
                return 1.0f;
        }
    }
}
