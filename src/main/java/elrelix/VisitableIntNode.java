package elrelix;

/**
 * Node carrying a mutable int that passes itself to the visitor's visit method.
 */
public final class VisitableIntNode extends VisitableNode {
    public int value;

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
}
