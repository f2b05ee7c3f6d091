/*
 * Mutable record of one scenario's progress: its type, sender key, current state, cumulative
 * score, firedTriggerHashes set, last update time and a dispatched flag. A new tracker starts in
 * INITIAL state with score 0, an empty insertion-ordered set, the current wall-clock time and
 * dispatched false. equals, hashCode and toString cover all seven fields, so two trackers are
 * equal only when every field matches, including the timestamp and the contents of the set.
 */
package elrelix;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ScenarioTracker {
    public final ScenarioType scenarioType;
    public final String senderKey;
    public ScenarioState currentState;
    public int cumulativeScore;
    public final Set firedTriggerHashes;
    public long lastUpdatedAt;
    public boolean dispatched;

    public ScenarioTracker(ScenarioType scenarioType, String str) {
        ScenarioState scenarioState = ScenarioState.INITIAL;
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        // Since lastUpdatedAt takes part in equals, two trackers built from the same arguments
        // compare equal only if they were created in the same millisecond and have not changed
        // since.
        long currentTimeMillis = System.currentTimeMillis();
        // A null senderKey fails here, before any field is assigned.
        Intrinsics.checkNotNull(str, "senderKey");
        Intrinsics.checkNotNull(scenarioState, "currentState");
        this.scenarioType = scenarioType;
        this.senderKey = str;
        this.currentState = scenarioState;
        this.cumulativeScore = 0;
        this.firedTriggerHashes = linkedHashSet;
        this.lastUpdatedAt = currentTimeMillis;
        this.dispatched = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ScenarioTracker)) {
                return false;
            }
            ScenarioTracker scenarioTracker = (ScenarioTracker) other;
            if (this.scenarioType != scenarioTracker.scenarioType || !Intrinsics.areEqual(this.senderKey, scenarioTracker.senderKey) || this.currentState != scenarioTracker.currentState || this.cumulativeScore != scenarioTracker.cumulativeScore || !Intrinsics.areEqual(this.firedTriggerHashes, scenarioTracker.firedTriggerHashes) || this.lastUpdatedAt != scenarioTracker.lastUpdatedAt || this.dispatched != scenarioTracker.dispatched) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with the multiplier 31 in the same order that equals compares them.
        // Any mutation, including adding to firedTriggerHashes, changes the hash, so a tracker
        // must not change while it is stored as a hash key.
        int withKey = (this.scenarioType.hashCode() * 31 + this.senderKey.hashCode()) * 31;
        int withState = (this.currentState.hashCode() + withKey) * 31;
        int withScore = (withState + Integer.hashCode(this.cumulativeScore)) * 31;
        int withTriggers = (this.firedTriggerHashes.hashCode() + withScore) * 31;
        int withTime = (withTriggers + Long.hashCode(this.lastUpdatedAt)) * 31;
        return Boolean.hashCode(this.dispatched) + withTime;
    }

    @Override
    public final String toString() {
        ScenarioType scenarioType = this.scenarioType;
        String str = this.senderKey;
        ScenarioState scenarioState = this.currentState;
        int i = this.cumulativeScore;
        Set set = this.firedTriggerHashes;
        long j = this.lastUpdatedAt;
        boolean z = this.dispatched;
        StringBuilder sb = new StringBuilder("Tracker(scenarioType=");
        sb.append(scenarioType);
        sb.append(", senderKey=");
        sb.append(str);
        sb.append(", currentState=");
        sb.append(scenarioState);
        sb.append(", cumulativeScore=");
        sb.append(i);
        sb.append(", firedTriggerHashes=");
        sb.append(set);
        sb.append(", lastUpdatedAt=");
        sb.append(j);
        sb.append(", dispatched=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
