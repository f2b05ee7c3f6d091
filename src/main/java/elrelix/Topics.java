package elrelix;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

/**
 * Wraps a topic list; equality ignores order.
 */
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
        // Differing sizes are rejected first. This also separates lists that differ only in
        // duplicates, which the set comparison below would not see.
        if (list.size() != ((Topics) obj).topics.size()) {
            return false;
        }
        // Order-insensitive comparison
        return new HashSet(list).equals(new HashSet(((Topics) obj).topics));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.topics);
    }

    @Override
    public final String toString() {
        return "Topics=" + this.topics;
    }
}
