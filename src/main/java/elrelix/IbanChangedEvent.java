package elrelix;

public final class IbanChangedEvent extends ComparisonUtils {
    public final String sender;
    public final String oldLast8;
    public final String newLast8;

    public IbanChangedEvent(String sender, String oldLast8, String newLast8) {
        super();
        q52.j(sender, "sender");
        // oldLast8 may be null; only sender and newLast8 are checked.
        q52.j(newLast8, "newLast8");
        this.sender = sender;
        this.oldLast8 = oldLast8;
        this.newLast8 = newLast8;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IbanChangedEvent)) {
            return false;
        }
        IbanChangedEvent ibanChangedEvent = (IbanChangedEvent) obj;
        if (!q52.b(this.sender, ibanChangedEvent.sender)) {
            return false;
        }
        if (!q52.b(this.oldLast8, ibanChangedEvent.oldLast8)) {
            return false;
        }
        if (!q52.b(this.newLast8, ibanChangedEvent.newLast8)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same three fields that equals compares, so equal events get equal hash
        // codes.
        return this.newLast8.hashCode() + HashCodeUtils.hashStep(this.sender.hashCode() * 31, 31, this.oldLast8);
    }

    @Override
    public final String toString() {
        StringBuilder s = HashCodeUtils.startBuilder("IbanChanged(sender=", this.sender, ", oldLast8=", this.oldLast8, ", newLast8=");
        return ComposeHelpers.finishString(s, this.newLast8, ")");
    }
}
