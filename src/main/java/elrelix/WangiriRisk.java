/*
 * Value type pairing a risk score with a country and a description, with equality, hashing and
 * text form over all three fields.
 */
package elrelix;

/**
 * Wangiri risk with its score, country and description.
 */
public final class WangiriRisk {

    public final int riskScore;
    public final String country;
    public final String description;

    public WangiriRisk(int riskScore, String country, String description) {
        this.riskScore = riskScore;
        this.country = country;
        this.description = description;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WangiriRisk)) return false;
        WangiriRisk that = (WangiriRisk) other;
        // country and description are dereferenced directly, so both must be non-null for equals
        // to work.
        return riskScore == that.riskScore
                && country.equals(that.country)
                && description.equals(that.description);
    }

    @Override
    public final int hashCode() {
        // Follows the 31-multiplier chain: score 2 with field hashes c and d gives (31*2 + c)*31 +
        // d.
        int result = Integer.hashCode(riskScore);
        result = (31 * result + country.hashCode()) * 31;
        result = description.hashCode() + result;
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("WangiriRisk(riskScore=").append(riskScore)
                        .append(", country=").append(country)
                        .append(", description=").append(description).append(")").toString();
    }
}
