/*
 * Three-float vector that implements FloatSeries by index: 0, 1 and 2 map to v1, v2 and v3, size
 * is always 3, and reset zeroes all three. Equality compares the fields with ==, so a NaN
 * component never compares equal and 0.0f equals -0.0f.
 */
package elrelix;

public final class Vector3D extends FloatSeries {
    public float v1;
    public float v2;
    public float v3;

    public Vector3D(float f, float f2, float f3) {
        this.v1 = f;
        this.v2 = f2;
        this.v3 = f3;
    }

    @Override // elrelix.FloatSeries
    public final float getCoordinate(int i) {
        // An index outside 0 to 2 reads as 0.0f instead of throwing.
        if (i == 0) {
            return this.v1;
        }
        if (i == 1) {
            return this.v2;
        }
        if (i != 2) {
            return 0.0f;
        }
        return this.v3;
    }

    @Override // elrelix.FloatSeries
    public final int size() {
        return 3;
    }

    @Override // elrelix.FloatSeries
    public final FloatSeries copy() {
        return new Vector3D(0.0f, 0.0f, 0.0f);
    }

    @Override // elrelix.FloatSeries
    public final void reset() {
        this.v1 = 0.0f;
        this.v2 = 0.0f;
        this.v3 = 0.0f;
    }

    @Override // elrelix.FloatSeries
    public final void setValue(float f, int i) {
        // A write to an index outside 0 to 2 is ignored.
        if (i == 0) {
            this.v1 = f;
        } else if (i == 1) {
            this.v2 = f;
        } else {
            if (i != 2) {
                return;
            }
            this.v3 = f;
        }
    }

    public final boolean equals(Object obj) {
        return (obj instanceof Vector3D) && ((Vector3D) obj).v1 == this.v1 && ((Vector3D) obj).v2 == this.v2 && ((Vector3D) obj).v3 == this.v3;
    }

    public final int hashCode() {
        // The hash starts from v1's hash times 31, folds in v2 through BoxLayouts.combineHash with
        // factor 31, then adds v3's hash.
        return Float.hashCode(this.v3) + BoxLayouts.combineHash(this.v2, Float.hashCode(this.v1) * 31, 31);
    }

    public final String toString() {
        return "AnimationVector3D: v1 = " + this.v1 + ", v2 = " + this.v2 + ", v3 = " + this.v3;
    }
}
