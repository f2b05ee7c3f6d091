/*
 * Orders objects by the rank each one has in a lookup table, which the list constructor fills with
 * each element's index. compare, equals, hashCode and toString all work from that one table, so
 * two orderings are equal exactly when their tables are equal.
 */
package elrelix;

import java.io.Serializable;
import java.util.List;

public final class ExplicitOrdering extends ac3 implements Serializable {
    private static final long serialVersionUID = 0;
    final iz1 rankMap;

    public ExplicitOrdering(iz1 rankMap) {
        super(0);
        this.rankMap = rankMap;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        Integer num = (Integer) this.rankMap.get(obj);
        if (num != null) {
            int intValue = num.intValue();
            Integer num2 = (Integer) this.rankMap.get(obj2);
            if (num2 != null) {
                // Returns the difference of the ranks. With list [a, b, c], compare(c, a) gives 2
                // - 0 = 2, so c sorts after a, and equal ranks give 0.
                return intValue - num2.intValue();
            }
            // An element missing from the table gets no default place: zb3 is thrown carrying that
            // element. The first argument is looked up and checked before the second.
            throw new zb3((Object) obj2);
        }
        throw new zb3(obj);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ExplicitOrdering)) {
            return false;
        }
        return this.rankMap.equals(((ExplicitOrdering) obj).rankMap);
    }

    @Override
    public int hashCode() {
        return this.rankMap.hashCode();
    }

    @Override
    public String toString() {
        return "Ordering.explicit(" + this.rankMap.keySet() + ")";
    }

    public ExplicitOrdering(List<Object> list) {
        this(buildRankMap(list));
    }

    // Maps each element to its position in the list.
    private static iz1 buildRankMap(List<Object> list) {
        int i = 0;
        hz1 builder = new hz1(list.size());
        for (Object obj : list) {
            builder.b(obj, i);
            i++;
        }
        return builder.a();
    }
}
