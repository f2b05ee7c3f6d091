/*
 * Immutable value that pairs a float progress, a packed long color and a label, with value
 * equality over all three fields.
 */
package elrelix;

import kotlin.jvm.internal.Intrinsics;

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
        // Progress is compared with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f,
        // which matches Float.hashCode.
        return Float.compare(this.progress, strengthData.progress) == 0 && this.color == strengthData.color && Intrinsics.areEqual(this.label, strengthData.label);
    }

    public final int hashCode() {
        // This works out to (progressHash * 31 + colorHash) * 31 + labelHash. The label must be
        // non-null, or hashCode throws.
        return this.label.hashCode() + (Float.hashCode(this.progress) * 31 + Long.hashCode(this.color)) * 31;
    }

    public final String toString() {
        // The color is formatted through ComposeColorKt.toString_impl instead of being printed as
        // the raw long.
        String color_impl = ComposeColorKt.toString_impl(this.color);
        StringBuilder sb = new StringBuilder("StrengthData(progress=");
        sb.append(this.progress);
        sb.append(", color=");
        sb.append(color_impl);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(")");
        return sb.toString();
    }
}
