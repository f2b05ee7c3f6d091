/*
 * Immutable value holding one session's ids, index and start time in microseconds. Both ids are
 * rejected when null at construction, and equals, hashCode and toString all cover the same four
 * fields.
 */
package elrelix;

/**
 * @property sessionId The current session ID.
 * @property firstSessionId The first session's ID.
 * @property sessionIndex The index of the session.
 * @property sessionStartTimestampUs Time the session started, in microseconds.
 */
public final class SessionDetails {
    public final String firstSessionId;
    public final int sessionIndex;
    public final String sessionId;
    public final long sessionStartTimestampUs;

    public SessionDetails(long sessionStartTimestampUs, String sessionId, String firstSessionId, int sessionIndex) {
        // Null ids fail here, before any field is assigned.
        RuntimeChecks.checkNotNullParameter(sessionId, "sessionId");
        RuntimeChecks.checkNotNullParameter(firstSessionId, "firstSessionId");
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.sessionStartTimestampUs = sessionStartTimestampUs;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionDetails)) {
            return false;
        }
        SessionDetails sessionDetails = (SessionDetails) other;
        // Any single mismatch among the four fields makes the objects unequal.
        if (!RuntimeChecks.areEqual(this.sessionId, sessionDetails.sessionId) || !RuntimeChecks.areEqual(this.firstSessionId, sessionDetails.firstSessionId) || this.sessionIndex != sessionDetails.sessionIndex || this.sessionStartTimestampUs != sessionDetails.sessionStartTimestampUs) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The fields are mixed in order: sessionId's hash times 31 goes with firstSessionId into
        // StringHashHelpers.hashStep, that result goes with sessionIndex into
        // CommonHelpers.hashStep, and the timestamp's Long.hashCode is added last. Equal objects
        // therefore hash alike.
        int hash = StringHashHelpers.hashStep(this.sessionId.hashCode() * 31, 31, this.firstSessionId);
        int hash1 = CommonHelpers.hashStep(this.sessionIndex, hash, 31);
        return Long.hashCode(this.sessionStartTimestampUs) + hash1;
    }

    public String toString() {
        // For example, ids a and b with index 0 and time 5 give SessionDetails(sessionId=a,
        // firstSessionId=b, sessionIndex=0, sessionStartTimestampUs=5).
        return "SessionDetails(sessionId=" + this.sessionId + ", firstSessionId=" + this.firstSessionId + ", sessionIndex=" + this.sessionIndex + ", sessionStartTimestampUs=" + this.sessionStartTimestampUs + ')';
    }
}
