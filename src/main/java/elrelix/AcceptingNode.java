/*
 * A leaf node that passes itself to the visitor's callback for accepting nodes.
 */
package elrelix;

public final class AcceptingNode extends Node {
    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitAcceptingNode(this);
    }
}
