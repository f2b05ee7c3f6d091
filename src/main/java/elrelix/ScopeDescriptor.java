/*
 * Describes a scope as text. Pairs given at construction are formatted once, and the registry's
 * pairs are formatted again on each describe call, each pair written as key/value and separated by
 * spaces.
 */
package elrelix;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ScopeDescriptor {

    /** Summary of the pairs given at construction. */
    public final String summary;

    /** Registry whose current pairs are appended at describe-time. */
    public final PairRegistry registry;

    /**
     * Formats the set immediately, so later changes to that set do not show in summary.
     */
    public ScopeDescriptor(Set set, PairRegistry registry) {
        this.summary = formatPairs(set);
        this.registry = registry;
    }

    /**
     * Joins pairs in the set's iteration order, adding a space only between items; for example
     * pairs a,1 and b,2 give a/1 b/2, and an empty set gives an empty string.
     */
    public static String formatPairs(Set<ScopePair> pairs) {
        StringBuilder builder = new StringBuilder();
        for (Iterator<ScopePair> iterator = pairs.iterator(); iterator.hasNext(); ) {
            ScopePair pair = iterator.next();
            builder.append(pair.key).append('/').append(pair.value);
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    /**
     * The static summary, followed by the registry's pairs when it has any.
     */
    public String describe() {
        String base = this.summary;
        PairRegistry registry = this.registry;
        Set set;
        // Collections.unmodifiableSet returns a live view, not a copy, so the isEmpty check below
        // reads the registry's current set after the lock is dropped.
        synchronized ((HashSet) registry.pairs) {
            set = Collections.unmodifiableSet((HashSet) registry.pairs);
        }
        if (set.isEmpty()) {
            return base;
        }
        String current;
        // Formats under the set's lock so iteration sees no concurrent change from code that locks
        // the same set; a summary a/1 plus current c/3 gives a/1 c/3.
        synchronized ((HashSet) registry.pairs) {
            current = formatPairs((HashSet) registry.pairs);
        }
        return base + ' ' + current;
    }
}
