/*
 * Immutable key made of an owner, a name and a style, compared by value so that keys built from
 * equal parts find the same entry in hash-based collections.
 */
package elrelix;

public final class CacheKey extends BaseKey {
    public final KeyOwner key;
    public final String name;
    public final KeyStyle style;

    public CacheKey(KeyOwner key, String name, KeyStyle style) {
        this.key = key;
        this.name = name;
        this.style = style;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CacheKey) {
            CacheKey cacheKey = (CacheKey) obj;
            // Owner and name are compared with null-aware equality, while the style is compared by
            // identity.
            return Checks.areEqual(this.key, cacheKey.key) && Checks.areEqual(this.name, cacheKey.name) && this.style == cacheKey.style;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null name counts as 0; for example, owner hash 2, name hash 3 and style hash 5 give (3
        // + 2*31)*31 + 5 = 2020.
        return this.style.hashCode() + (((this.name != null ? this.name.hashCode() : 0) + (this.key.hashCode() * 31)) * 31);
    }
}
