/*
 * Implementations compose content into a target using an int value.
 */
package elrelix;

public interface ContentBinder {

    void compose(ContentTarget target, int value);
}
