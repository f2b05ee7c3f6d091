/*
 * Accumulates plain text in a StringBuilder and records spans separately as entries on a deque,
 * building a Spannable only when a subsequence is requested. When Spanned text is appended, its
 * spans are copied with positions shifted by the current length; setSpanIfValid and pushSpan add
 * spans directly. Entries are pushed to the front, so the deque holds the newest first.
 * subSequence restores insertion order and clips spans to the requested range.
 */
package elrelix;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SpannableTextBuilder implements Appendable, CharSequence {
    public final StringBuilder text;
    /**
     * Holds SpanEntry objects, with the newest at the head because push adds to the front.
     */
    public final ArrayDeque spanStack;

    public SpannableTextBuilder() {
        ArrayDeque arrayDeque = new ArrayDeque(8);
        this.spanStack = arrayDeque;
        StringBuilder sb = new StringBuilder("");
        this.text = sb;
        copySpans(0, "");
    }

    /**
     * Skips null spans and ranges that are empty or fall outside the current text, such as (3, 3)
     * or an end past the length.
     */
    public static void setSpanIfValid(SpannableTextBuilder builder, Object span, int start, int end) {
        if (span == null) {
            return;
        }
        int length = builder.text.length();
        if (end <= start || start < 0 || end > length) {
            return;
        }
        pushSpan(builder, span, start, end);
    }

    /**
     * Performs no range check. Arrays are flattened recursively, so each element gets its own
     * entry with the same range. Every entry uses flag 33, which is
     * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public static void pushSpan(SpannableTextBuilder builder, Object span, int start, int end) {
        if (span == null) {
            return;
        }
        if (span.getClass().isArray()) {
            for (Object item : (Object[]) span) {
                pushSpan(builder, item, start, end);
            }
            return;
        }
        builder.spanStack.push(new SpanEntry(span, start, end, 33));
    }

    /**
     * Appends a char without touching spans, like append(char) but with no return value.
     */
    public final void appendChar(char c) {
        this.text.append(c);
    }

    @Override // java.lang.Appendable
    public final Appendable append(char c) {
        this.text.append(c);
        return this;
    }

    /**
     * The offset must be the text length before the matching append. For example, a span at [0, 1)
     * of "cd" appended after "ab" is stored as [2, 3). Non-Spanned input, and Spanned input with
     * no spans, add nothing.
     */
    public final void copySpans(int offset, CharSequence charSequence) {
        if (charSequence instanceof Spanned) {
            Spanned spanned = (Spanned) charSequence;
            boolean reverseOrder = charSequence instanceof ReverseOrderSpanned;
            int length = spanned.length();
            Object[] spans = spanned.getSpans(0, length, Object.class);
            int spanCount = spans != null ? spans.length : 0;
            if (spanCount <= 0) {
                return;
            }
            ArrayDeque arrayDeque = this.spanStack;
            int index = 0;
            // Spans of a ReverseOrderSpanned are pushed last to first.
            if (reverseOrder) {
                for (int reverseIndex = spanCount - 1; -1 < reverseIndex; reverseIndex--) {
                    Object span = spans[reverseIndex];
                    int spanStart = spanned.getSpanStart(span) + offset;
                    int spanEnd = spanned.getSpanEnd(span) + offset;
                    int spanFlags = spanned.getSpanFlags(span);
                    arrayDeque.push(new SpanEntry(span, spanStart, spanEnd, spanFlags));
                }
                return;
            }
            while (index < spanCount) {
                Object span = spans[index];
                int spanStart = spanned.getSpanStart(span) + offset;
                int spanEnd = spanned.getSpanEnd(span) + offset;
                int spanFlags = spanned.getSpanFlags(span);
                arrayDeque.push(new SpanEntry(span, spanStart, spanEnd, spanFlags));
                index++;
            }
        }
    }

    @Override // java.lang.CharSequence
    public final char charAt(int i) {
        return this.text.charAt(i);
    }

    @Override // java.lang.CharSequence
    public final int length() {
        return this.text.length();
    }

    @Override // java.lang.CharSequence
    public final CharSequence subSequence(int start, int end) {
        List list;
        StringBuilder sb = this.text;
        int length = sb.length();
        // An empty, inverted or out-of-range request selects no spans. For inverted or
        // out-of-range bounds, StringBuilder.subSequence below then throws.
        if (end <= start || start < 0 || end > length) {
            list = Collections.EMPTY_LIST;
        } else {
            ArrayDeque arrayDeque = this.spanStack;
            // The full range takes every entry, reversed into insertion order.
            if (start == 0 && length == end) {
                ArrayList arrayList = new ArrayList(arrayDeque);
                Collections.reverse(arrayList);
                list = Collections.unmodifiableList(arrayList);
            } else {
                ArrayList matching = new ArrayList(0);
                // Walks the entries oldest first and keeps those that overlap the range: a start
                // inside [start, end), an end inside (start, end], or a span covering the whole
                // range.
                Iterator iterator = arrayDeque.descendingIterator();
                while (iterator.hasNext()) {
                    SpanEntry entry = (SpanEntry) iterator.next();
                    int spanStart = entry.start;
                    if (spanStart < start || spanStart >= end) {
                        int spanEnd = entry.end;
                        if ((spanEnd <= end && spanEnd > start) || (spanStart < start && spanEnd > end)) {
                            matching.add(entry);
                        }
                    } else {
                        matching.add(entry);
                    }
                }
                list = Collections.unmodifiableList(matching);
            }
        }
        // With no spans, the plain String from the StringBuilder is returned and no
        // SpannableStringBuilder is built.
        if (list.isEmpty()) {
            return sb.subSequence(start, end);
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sb.subSequence(start, end));
        int builderLength = spannableStringBuilder.length();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            SpanEntry entry = (SpanEntry) it.next();
            // Positions are shifted into the result and clipped to it. A span [2, 8) viewed
            // through subSequence(4, 6) becomes [0, 2).
            int newStart = Math.max(0, entry.start - start);
            spannableStringBuilder.setSpan(entry.span, newStart, Math.min(builderLength, entry.end - start), entry.flags);
        }
        return spannableStringBuilder;
    }

    @Override // java.lang.CharSequence
    public final String toString() {
        return this.text.toString();
    }

    @Override // java.lang.Appendable
    public final Appendable append(CharSequence charSequence) {
        StringBuilder sb = this.text;
        // Spans are copied before the text is appended, so the offset is the length before
        // appending.
        copySpans(sb.length(), charSequence);
        sb.append(charSequence);
        return this;
    }

    @Override // java.lang.Appendable
    public final Appendable append(CharSequence charSequence, int start, int end) {
        // Taking the part first makes its span positions relative to start, ready to be shifted by
        // the current length.
        CharSequence part = charSequence.subSequence(start, end);
        StringBuilder sb = this.text;
        copySpans(sb.length(), part);
        sb.append(part);
        return this;
    }
}
