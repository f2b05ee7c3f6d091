/*
 * A node whose colour is always red: f reports RED and p reports true. b copies the node, keeping
 * the current key, value or child wherever null is passed, and size counts the node plus both
 * subtrees.
 */
package elrelix;

public final class RedBlackNode extends nb2 {
    public RedBlackNode(Object key, Object value, lb2 left, lb2 right) {
        super(key, value, left, right);
    }

    // Copies this node, keeping the current part wherever null is passed.
    @Override
    public final nb2 b(Object key, Object value, lb2 left, lb2 right) {
        if (key == null) {
            key = this.a;
        }
        Object newKey = key;
        if (value == null) {
            value = this.b;
        }
        Object newValue = value;
        if (left == null) {
            left = this.c;
        }
        lb2 newLeft = left;
        if (right == null) {
            right = this.d;
        }
        // The copy is always a red node, whatever children it is given.
        return new RedBlackNode(newKey, newValue, newLeft, right);
    }

    @Override
    public final kb2 f() {
        return kb2.RED;
    }

    @Override
    public final boolean p() {
        return true;
    }

    @Override
    public final int size() {
        // Counts recursively, so both children must be non-null. Children of sizes 2 and 0 give 0
        // + 2 + 1 = 3.
        return this.d.size() + this.c.size() + 1;
    }
}
