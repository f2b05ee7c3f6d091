/*
 * Table handling for a markdown walk, with kind choosing the node type handled. Kind 0 renders a
 * cell, kinds 1 and 2 pass sections and rows to TableCollector.visitRow, and any other kind visits
 * a whole table block. A cell's children are first rendered into the visitor's shared SpanBuilder.
 * Their text and spans are then moved into a CellSpannable and cut back out of the builder. The
 * result is added to the owner's cells list, so the owner's state carries results between calls.
 */
package elrelix;

import java.util.ArrayList;
import java.util.Iterator;

public final class ParagraphHandler implements NodeVisitor {
    public final int kind;
    public final TableCollector owner;

    public ParagraphHandler(TableCollector tableCollector, int i) {
        this.kind = i;
        this.owner = tableCollector;
    }

    @Override
    public final void visit(MarkdownVisitor visitor, MarkdownNode node) {
        switch (this.kind) {
            case 0: {
                TableCellNode cellNode = (TableCellNode) node;
                // Builder length before the children are visited; everything appended after this
                // point belongs to this cell.
                int start = visitor.length();
                visitor.visitChildren(cellNode);
                TableCollector collector = this.owner;
                // The cells list is created when the first cell is visited and is reused by later
                // cells.
                if (collector.cells == null) {
                    collector.cells = new ArrayList(2);
                }
                ArrayList arrayList = collector.cells;
                // 0 = default, 1 = center, 2 = right
                int alignment = 2;
                // A null alignment, like any value other than CENTER or RIGHT, ends up as 0.
                CellAlignment cellAlignment = cellNode.alignment;
                if (cellAlignment != null) {
                    switch (cellAlignment) {
                        case CENTER:
                            alignment = 1;
                            break;
                        case RIGHT:
                            break;
                        default:
                            alignment = 0;
                            break;
                    }
                } else {
                    alignment = 0;
                }
                SpanBuilder spanBuilder = (SpanBuilder) visitor.builder;
                StringBuilder sb = spanBuilder.text;
                int length = sb.length();
                CharSequence charSequenceSubSequence = sb.subSequence(start, length);
                CellSpannable spannable = new CellSpannable(charSequenceSubSequence);
                Iterator it = spanBuilder.spans.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    SpanRecord next = (SpanRecord) it.next();
                    // A null record ends the scan, so any spans after it stay in the builder.
                    if (next == null) {
                        break;
                    }
                    int spanStart = next.start;
                    // Only spans lying wholly inside [start, length] move, shifted to
                    // cell-relative offsets; with start 10, a span from 12 to 15 becomes 2 to 5
                    // and is removed from the builder's list.
                    if (spanStart >= start) {
                        int spanEnd = next.end;
                        if (spanEnd <= length) {
                            spannable.setSpan(next.what, spanStart - start, spanEnd - start, 33);
                            it.remove();
                        }
                    }
                }
                // Cutting the cell text out of the builder restores it to its length before the
                // cell, so the text lives only in the CellSpannable.
                sb.replace(start, length, "");
                arrayList.add(new TableCellContent(alignment, spannable));
                // Overwritten on every cell, so it holds the value of the last cell visited.
                collector.isHeader = cellNode.isHeader;
                break;
            }
            case 1:
                TableCollector.visitRow(this.owner, visitor, (TableSectionNode) node);
                break;
            case 2:
                TableCollector.visitRow(this.owner, visitor, (TableRowNode) node);
                break;
            default:
                visitor.visitChildren((TableBlockNode) node);
                // rowIndex is set back to 0 only after every child of the block has been visited.
                this.owner.rowIndex = 0;
                break;
        }
    }
}
