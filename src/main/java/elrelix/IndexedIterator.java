/*
 * Walks positions from 0 up to a shrinking end index over byxor. Each element is read through
 * aj.g, aj.j or the bj array b, depending on kind. Elements can be removed during iteration.
 */
package elrelix;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator implements Iterator, p72 {
    public int p;

    public boolean off;

    public int shiftAmount;

    // selects how next() and remove() access byxor
    public int kind;

    public Object byxor;

    public IndexedIterator(int size) {
        this.shiftAmount = size;
    }

    @Override
    public final boolean hasNext() {
        return this.p < this.shiftAmount;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.p;
        Object next;
        switch (this.kind) {
            case 0:
                next = ((aj) this.byxor).g(i);
                break;
            case 1:
                next = ((aj) this.byxor).j(i);
                break;
            default:
                next = ((bj) this.byxor).b[i];
                break;
        }
        this.p++;
        // Marks that remove() is now allowed; remove() clears the mark, so two removals need a
        // next() between them.
        this.off = true;
        return next;
    }

    @Override
    public final void remove() {
        if (!this.off) {
            throw new IllegalStateException("Call next() before removing an element.");
        }
        // Steps back to the element just returned and lowers the end by one, so the element
        // shifted into that slot is still visited. Example: with size 3, a remove after the first
        // next() leaves p at 0 and the end at 2.
        int i = this.p - 1;
        this.p = i;
        switch (this.kind) {
            case 0:
                ((aj) this.byxor).h(i);
                break;
            case 1:
                ((aj) this.byxor).h(i);
                break;
            default:
                ((bj) this.byxor).b(i);
                break;
        }
        this.shiftAmount--;
        this.off = false;
    }

    public IndexedIterator(bj set) {
        this(set.c);
        this.kind = 2;
        this.byxor = set;
    }

    public IndexedIterator(aj map, int kind) {
        this(map.c);
        this.kind = kind;
        this.byxor = map;
    }
}
