/*
 * An immutable pair of width and height with value equality. UNSPECIFIED uses the unspecified
 * dimension for both sides.
 */
package elrelix;

public final class SizeValue {
    public static final SizeValue UNSPECIFIED;
    public final ComparisonUtils width;
    public final ComparisonUtils height;

    static {
        ComparisonUtils dimensionUnit = DimensionUnit.UNSPECIFIED;
        UNSPECIFIED = new SizeValue(dimensionUnit, dimensionUnit);
    }

    public SizeValue(ComparisonUtils comparisonUtils, ComparisonUtils comparisonUtils2) {
        this.width = comparisonUtils;
        this.height = comparisonUtils2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SizeValue)) {
            return false;
        }
        SizeValue sizeValue = (SizeValue) obj;
        // Width is compared first, and height is checked only when the widths match.
        if (!Intrinsics.areEqual(this.width, sizeValue.width)) {
            return false;
        }
        return Intrinsics.areEqual(this.height, sizeValue.height);
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as width times 31 plus height. For example, hashes of 2 and 3 give
        // 65.
        return this.height.hashCode() + (this.width.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Renders as Size(width=..., height=...), using each dimension's own toString.
        return "Size(width=" + this.width + ", height=" + this.height + ')';
    }
}
