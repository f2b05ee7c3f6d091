/*
 * Immutable value holding a sender and an old and a new string. equals, hashCode and toString
 * cover all three fields, so two events with equal fields are interchangeable in sets and as map
 * keys.
 */
package elrelix;

import kotlin.jvm.internal.Intrinsics;

public final class IbanChangedEvent {
    public final String sender;
    public final String oldLast8;
    public final String newLast8;

    public IbanChangedEvent(String sender, String oldLast8, String newLast8) {
        super();
        // Only sender and newLast8 are checked, and oldLast8 may be null. equals compares it
        // through Intrinsics.areEqual and hashCode counts a null as 0, so both handle the null.
        Intrinsics.checkNotNullParameter(sender, "sender");
        Intrinsics.checkNotNullParameter(newLast8, "newLast8");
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
        if (!Intrinsics.areEqual(this.sender, ibanChangedEvent.sender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oldLast8, ibanChangedEvent.oldLast8)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newLast8, ibanChangedEvent.newLast8)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (sender * 31 + old) * 31 + new, with a null old counting as 0. For example,
        // field hashes 1, null and 2 give (31 + 0) * 31 + 2 = 963.
        return this.newLast8.hashCode() + (this.sender.hashCode() * 31 + (this.oldLast8 == null ? 0 : this.oldLast8.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder("IbanChanged(sender=").append(this.sender).append(", oldLast8=").append(this.oldLast8).append(", newLast8=");
        return s.append(this.newLast8).append(")").toString();
    }
}
