/*
 * Immutable record of one automatic block, holding the number, reason, source and a long
 * timestamp. Equality, hashing and text form are each built from all four fields.
 */
package elrelix;

public final class AutoBlockRecord {

    public final String number;

    public final String reason;

    public final long timestamp;

    public final String source;

    /**
     * Each string argument is passed to q52.j with its own name before any field is assigned.
     */
    public AutoBlockRecord(String number, String reason, long timestamp, String source) {
        q52.j(number, "number");
        q52.j(reason, "reason");
        q52.j(source, "source");
        this.number = number;
        this.reason = reason;
        this.timestamp = timestamp;
        this.source = source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoBlockRecord)) {
            return false;
        }
        AutoBlockRecord autoBlockRecord = (AutoBlockRecord) obj;
        // Fields are compared in declaration order and the first mismatch returns false; the
        // timestamp is compared as a primitive value.
        if (!q52.b(this.number, autoBlockRecord.number)) {
            return false;
        }
        if (!q52.b(this.reason, autoBlockRecord.reason)) {
            return false;
        }
        if (this.timestamp != autoBlockRecord.timestamp) {
            return false;
        }
        if (!q52.b(this.source, autoBlockRecord.source)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Number, reason and timestamp are folded in through HashCodeUtils with multiplier 31,
        // then the source hash is added, so every field that equals checks affects the hash.
        int partialHash = HashCodeUtils.hashString(this.number.hashCode() * 31, 31, this.reason);
        return this.source.hashCode() + HashCodeUtils.hashLong(this.timestamp, partialHash, 31);
    }

    @Override
    public final String toString() {
        String str = this.number;
        String str2 = this.reason;
        long j = this.timestamp;
        String str3 = this.source;
        // The builder starts with the number and reason parts; timestamp and source are appended
        // after it, and a closing parenthesis ends the text.
        StringBuilder builder = HashCodeUtils.builderOf("AutoBlockRecord(number=", str, ", reason=", str2, ", timestamp=");
        builder.append(j);
        builder.append(", source=");
        builder.append(str3);
        builder.append(")");
        return builder.toString();
    }
}
