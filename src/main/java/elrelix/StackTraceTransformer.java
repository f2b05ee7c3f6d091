/*
 * Single-method contract that maps one stack trace element array to another.
 */
package elrelix;

public interface StackTraceTransformer {
  StackTraceElement[] transform(StackTraceElement[] stackTrace);
}
