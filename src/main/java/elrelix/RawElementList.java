/*
 * List extension that declares raw element access and unmodifiable views, with no behavior of its
 * own.
 */
package elrelix;

import java.util.List;

public interface RawElementList extends List {
    Object getRaw(int i);

    List getUnderlyingElements();

    RawElementList getUnmodifiableView();

    void addItem(xz value);
}
