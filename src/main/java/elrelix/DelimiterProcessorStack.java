/*
 * Lets several processors for one delimiter character act as a single one. The delimiter is
 * exposed through both c and e, the smallest minimum length through d, and each a or b call is
 * routed to one of the stored processors.
 */
package elrelix;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

// Keeps processors for one delimiter character, sorted by descending minimum length.
public final class DelimiterProcessorStack implements bx0 {
    public final char delimiter;
    /**
     * Equals the smallest registered minimum length, because only a processor smaller than every
     * stored one reaches the append below; it stays 0 while the list is empty.
     */
    public int minLength;
    public final LinkedList processors;

    public DelimiterProcessorStack(char delimiter) {
        LinkedList linkedList = new LinkedList();
        this.processors = linkedList;
        this.minLength = 0;
        this.delimiter = delimiter;
    }

    /**
     * Inserts before the first smaller minimum, so lengths [3, 1] plus 2 give [3, 2, 1]; an equal
     * length throws.
     */
    public final void addProcessor(bx0 processor) {
        int length = processor.d();
        LinkedList processors = this.processors;
        ListIterator iterator = processors.listIterator();
        while (iterator.hasNext()) {
            int existing = ((bx0) iterator.next()).d();
            if (length > existing) {
                iterator.previous();
                iterator.add(processor);
                return;
            }
            if (length == existing) {
                throw new IllegalArgumentException("Cannot add two delimiter processors for char '" + this.delimiter
                        + "' and minimum length " + length);
            }
        }
        processors.add(processor);
        this.minLength = length;
    }

    @Override
    public final char c() {
        return this.delimiter;
    }

    @Override
    public final int d() {
        return this.minLength;
    }

    @Override
    public final char e() {
        return this.delimiter;
    }

    /**
     * Uses the first processor whose minimum is at most delimCount, which is the largest one that
     * fits: with [3, 1] and a count of 2, the processor with minimum 1 runs.
     */
    @Override
    public final void a(er4 openingRun, er4 closingRun, int delimCount) {
        Iterator iterator = this.processors.iterator();
        while (iterator.hasNext()) {
            bx0 processor = (bx0) iterator.next();
            if (processor.d() <= delimCount) {
                processor.a(openingRun, closingRun, delimCount);
                return;
            }
        }
        ((bx0) this.processors.getFirst()).a(openingRun, closingRun, delimCount);
    }

    @Override
    public final int b(ax0 scanner, ax0 text) {
        // Same selection as in a, with the first argument's g field used as the length.
        int length = scanner.g;
        Iterator iterator = this.processors.iterator();
        while (iterator.hasNext()) {
            bx0 processor = (bx0) iterator.next();
            if (processor.d() <= length) {
                return processor.b(scanner, text);
            }
        }
        return ((bx0) this.processors.getFirst()).b(scanner, text);
    }
}
