/*
 * Value object holding one senderKey string, compared, hashed and printed by that key alone.
 */
package elrelix;

public final class ResetScenario extends ComparisonUtils {
    public final String senderKey;

    public ResetScenario(String str) {
        this.senderKey = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResetScenario)) {
            return false;
        }
        ResetScenario resetScenario = (ResetScenario) obj;
        // Null keys compare equal to each other, and hashCode gives 0 for a null key to match.
        if (!Intrinsics.areEqual(this.senderKey, resetScenario.senderKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.senderKey;
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        return BoxLayouts.concat("ResetScenario(senderKey=", this.senderKey, ")");
    }
}
