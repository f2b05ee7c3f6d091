/*
 * Holds one exception as a value: its type, an optional reason, stack frames, an optional cause
 * and an overflow count. equals, hashCode and toString all read the same five fields, so instances
 * built from equal parts compare equal and hash alike. The cause may itself be another such
 * record, which lets a chain of causes be held.
 */
package elrelix;

import java.util.List;

public final class ExceptionInfo extends ExceptionBase {
    public final ExceptionBase causedBy;
    public final List frames;
    public final int overflowCount;
    public final String reason;
    public final String type;

    public ExceptionInfo(String type, String reason, List frames, ExceptionBase causedBy, int overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Fields are compared in the order type, reason, frames, cause, overflowCount, and the
        // first mismatch gives false; type and frames are dereferenced directly, while reason and
        // cause may be null.
        if (o instanceof ExceptionBase) {
            ExceptionInfo other = (ExceptionInfo) o;
            ExceptionBase otherCausedBy = other.causedBy;
            String otherReason = other.reason;
            String otherType = other.type;
            if (this.type.equals(otherType)) {
                String reason = this.reason;
                // Two null reasons count as equal, but null never equals a non-null reason.
                if ((reason == null ? otherReason == null : reason.equals(otherReason)) && this.frames.equals(other.frames)) {
                    ExceptionBase causedBy = this.causedBy;
                    if ((causedBy == null ? otherCausedBy == null : causedBy.equals(otherCausedBy)) && this.overflowCount == other.overflowCount) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into the running value, which is then multiplied by 1000003; a null
        // reason or cause adds 0, and int overflow simply wraps. For example, a type hash of 1
        // gives (1 ^ 1000003) * 1000003 = 1000002 * 1000003 as the first step.
        int iHashCode = (this.type.hashCode() ^ 1000003) * 1000003;
        String reason = this.reason;
        int iHashCode2 = ((iHashCode ^ (reason == null ? 0 : reason.hashCode())) * 1000003 ^ this.frames.hashCode()) * 1000003;
        ExceptionBase causedBy = this.causedBy;
        return (iHashCode2 ^ (causedBy != null ? causedBy.hashCode() : 0)) * 1000003 ^ this.overflowCount;
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.appendAndBuild(new StringBuilder("Exception{type=").append(this.type).append(", reason=").append(this.reason).append(", frames=")
                .append(this.frames).append(", causedBy=").append(this.causedBy).append(", overflowCount="), this.overflowCount, "}");
    }
}
