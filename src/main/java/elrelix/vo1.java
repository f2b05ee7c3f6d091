/*
 * Interface adding no methods to those it inherits from zo1.
 */
package elrelix;

public interface vo1 extends zo1 {
}
