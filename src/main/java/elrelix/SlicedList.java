/*
 * Random-access window onto another list: get(i) checks i against size and reads the backing list
 * at offset + i, and getSize returns size. Kind 0 comes from the range constructor over an
 * ArrayBase, and kind 1 wraps any List.
 */
package elrelix;

import java.util.List;
import java.util.RandomAccess;

public final class SlicedList extends ArrayBase implements RandomAccess {
    public final int kind;
    public final List list;
    public int offset;
    public int size;

    public SlicedList(ArrayBase list, int i, int j) {
        super(0);
        this.kind = 0;
        this.list = list;
        this.offset = i;
        IndexChecks indexChecks = ArrayBase.Companion;
        int size = list.size();
        indexChecks.getClass();
        // checkRange validates i and j against the backing size before size becomes j - i; for
        // example, i=2 and j=5 over 10 elements give a 3-element view whose get(0) reads element
        // 2.
        IndexChecks.checkRange(i, j, size);
        this.size = j - i;
    }

    @Override // elrelix.ArrayBase
    public final Object get(int i) {
        switch (this.kind) {
            case 0:
                IndexChecks indexChecks = ArrayBase.Companion;
                int i2 = this.size;
                indexChecks.getClass();
                IndexChecks.checkIndex(i, i2);
                return ((ArrayBase) this.list).get(this.offset + i);
            default:
                IndexChecks indexChecks2 = ArrayBase.Companion;
                int i3 = this.size;
                indexChecks2.getClass();
                IndexChecks.checkIndex(i, i3);
                return this.list.get(this.offset + i);
        }
    }

    @Override // elrelix.ArrayBase
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return this.size;
            default:
                return this.size;
        }
    }

    public SlicedList(List list) {
        super(0);
        this.kind = 1;
        // offset and size keep their default of 0 here, giving an empty window until the public
        // fields are assigned.
        this.list = list;
    }
}
