/*
 * Wraps a list of topics as a value that compares as a multiset, ignoring order but respecting how
 * often each element occurs.
 */
package elrelix;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class Topics {

    public final List topics;

    public Topics(List topics) {
        Intrinsics.checkNotNullParameter(topics, "topics");
        this.topics = topics;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Topics)) {
            return false;
        }
        List list = this.topics;
        // Differing sizes are rejected first; the comparison below also accounts for
        // duplicates.
        if (list.size() != ((Topics) obj).topics.size()) {
            return false;
        }
        // Order-insensitive comparison
        List rest = new ArrayList(((Topics) obj).topics);
        for (Object item : list) {
            // Each match removes one occurrence from the copy; with [a, a, b] against [a, b, b]
            // the sizes match, but the second a finds none left, so the result is false.
            if (!rest.remove(item)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing the set of elements ignores both order and repeat counts, so lists equal under
        // equals always hash alike.
        return new HashSet(this.topics).hashCode();
    }

    @Override
    public final String toString() {
        return "Topics=" + this.topics;
    }
}
