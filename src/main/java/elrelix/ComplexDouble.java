/*
 * Mutable pair of doubles, real and imaginary, with value equality.
 */
package elrelix;

public final class ComplexDouble {
    public double real;
    public double imaginary;

    public ComplexDouble(double real, double imaginary) {
        this.real = real;
        this.imaginary = imaginary;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ComplexDouble)) return false;

        ComplexDouble complexDouble = (ComplexDouble) other;
        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode.
        if (Double.compare(real, complexDouble.real) != 0) return false;
        if (Double.compare(imaginary, complexDouble.imaginary) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31*hash(real)+hash(imaginary); because the fields are mutable, changing them
        // changes the hash.
        var result = Double.hashCode(real);
        result = 31 * result + Double.hashCode(imaginary);
        return result;
    }

    @Override
    public final String toString() {
        return "ComplexDouble(_real=" + this.real + ", _imaginary=" + this.imaginary + ')';
    }
}
