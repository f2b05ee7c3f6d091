/*
 * Extends ReflectProperty and BooleanCallback with access to a receiver's delegate and a
 * PropertyGetter.
 */
package elrelix;

public interface GetterDelegate extends ReflectProperty, BooleanCallback {
    Object getDelegate(Object receiver);

    PropertyGetter getGetter();
}
