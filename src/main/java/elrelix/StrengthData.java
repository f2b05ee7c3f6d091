package elrelix;

import androidx.compose.ui.graphics.Color;

/**
 * Value holder. equals uses Float.compare, so NaN progress equals NaN and 0.0f differs from -0.0f,
 * which matches Float.hashCode.
 */
public final class StrengthData {
    public final float progress;
    public final long color;
    public final String label;

    public StrengthData(float f, long j, String str) {
        this.progress = f;
        this.color = j;
        this.label = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StrengthData)) {
            return false;
        }
        StrengthData strengthData = (StrengthData) obj;
        return Float.compare(this.progress, strengthData.progress) == 0 && Color.equals_impl0(this.color, strengthData.color) && q52.b(this.label, strengthData.label);
    }

    public final int hashCode() {
        // label.hashCode throws if label is null.
        return this.label.hashCode() + ComposeHelpers.combineHash(this.color, Float.hashCode(this.progress) * 31, 31);
    }

    public final String toString() {
        // color is a packed long, so it is shown through Color.toString_impl rather than as a raw
        // number.
        String color_impl = Color.toString_impl(this.color);
        StringBuilder sb = new StringBuilder("StrengthData(progress=");
        sb.append(this.progress);
        sb.append(", color=");
        sb.append(color_impl);
        sb.append(", label=");
        return ComposeHelpers.appendValue(sb, this.label, ")");
    }
}
