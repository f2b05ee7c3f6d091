/*
 * Holds a shared zero-length long array, built once at class load.
 */
package elrelix;

public abstract class vp2 {
    public static final long[] a;

    static {
        new k03(0);
        a = new long[0];
    }
}
