/*
 * Describes a table index by its name, uniqueness flag, column list and one sort order per column.
 * When no orders are given, the constructor fills in ascending for every column. Equality and
 * hashing treat any two names that begin with "index_" as the same name, so two generated names do
 * not make otherwise identical indexes differ.
 */
package elrelix;

import java.util.ArrayList;
import java.util.List;

public final class IndexInfo {

    public final List<String> columns;
    public final String name;
    /**
     * Not final: it holds either the caller's list or a built list with one ascending entry per
     * column.
     */
    public List<String> orders;
    public final boolean unique;
    public IndexInfo(String name, boolean unique, List<String> columns, List<String> orders) {
        this.columns = columns;
        Checks.checkNotNullParameter(columns, "columns");
        Checks.checkNotNullParameter(orders, "orders");
        this.name = name;
        this.unique = unique;
        // Without explicit orders every column is ascending
        if (orders.isEmpty()) {
            // For columns [a, b] and empty orders this builds ["ASC", "ASC"]; a non-empty orders
            // list is kept as given, even if its size differs from the columns list.
            List<String> ascending = new ArrayList<>(columns.size());
            int size = columns.size();
            for (int i = 0; i < size; i++) {
                ascending.add(IndexOrder.ASC.name());
            }
            orders = ascending;
        }
        this.orders = orders;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexInfo)) {
            return false;
        }
        IndexInfo indexInfo = (IndexInfo) obj;
        String otherName = indexInfo.name;
        if (this.unique == indexInfo.unique && Checks.areEqual(this.columns, indexInfo.columns)) {
            // Generated "index_" names compare equal to each other
            return Checks.areEqual(this.orders, indexInfo.orders) && (StringNumberKt.startsWith(this.name, "index_", false) ? StringNumberKt.startsWith(otherName, "index_", false) : this.name.equals(otherName));
        }
        return false;
    }

    public final int hashCode() {
        String str = this.name;
        // Every "index_" name uses the same fixed constant instead of its own string hash, so
        // indexes that equals treats as equal also get the same hash.
        int hash = (((StringNumberKt.startsWith(str, "index_", false) ? -1184239155 : str.hashCode()) * 31) + (this.unique ? 1 : 0)) * 31;
        int columnsHash = HashHelpers.combineHash(this.columns, hash, 31);
        // The orders hash is added last, so indexes that differ only in sort order usually hash
        // differently.
        return this.orders.hashCode() + columnsHash;
    }

    public final String toString() {
        return "Index{name='" + this.name + "', unique=" + this.unique + ", columns=" + this.columns + ", orders=" + this.orders + "'}";
    }
}
