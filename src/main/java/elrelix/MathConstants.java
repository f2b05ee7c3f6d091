package elrelix;

/**
 * LN2 holds the natural log of 2, about 0.6931.
 */
public abstract class MathConstants {
    public static final double LN2 = Math.log(2.0D);

    static {
        // The result is computed and discarded.
        Math.sqrt(Math.sqrt(Math.ulp(1.0D)));
    }
}
