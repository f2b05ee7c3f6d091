/*
 * Puts two kinds of scroll state behind the one ScrollAdapter interface. Each method switches on
 * kind, casts delegate and forwards the call: scrollability, relative scrolling, jumping to an
 * item, current and maximum values, and collection info for semantics. The suspending calls follow
 * the Kotlin convention of returning COROUTINE_SUSPENDED when they suspend and l25.a otherwise.
 */
package elrelix;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.semantics.CollectionInfo;

public final class ScrollStateAdapter implements ScrollAdapter {
    // 0 wraps an ef3 delegate, any other value a ve2 delegate
    public final int kind;
    public final ScrollTarget delegate;
    /**
     * Only getCollectionInfo reads this flag, to choose whether the count goes in the row slot or
     * the column slot.
     */
    public final boolean reverse;

    public ScrollStateAdapter(ScrollTarget scrollTarget, boolean z, int i) {
        this.kind = i;
        this.delegate = scrollTarget;
        this.reverse = z;
    }

    @Override // elrelix.ScrollAdapter
    public final boolean canScroll() {
        switch (this.kind) {
            case 0:
                return ((ef3) this.delegate).a();
            default:
                return ((ve2) this.delegate).a();
        }
    }

    @Override // elrelix.ScrollAdapter
    public final Object scrollBy(float f, ScrollByContinuation scrollByContinuation) {
        switch (this.kind) {
            case 0:
                Object scrollBy = FlowCollector2.scrollBy((ef3) this.delegate, f, scrollByContinuation);
                // Any result other than the suspended marker is replaced by l25.a, so callers
                // never see the value from FlowCollector2.
                return scrollBy != ScrollToItemOptions.COROUTINE_SUSPENDED ? l25.a : scrollBy;
            default:
                Object scrollBy2 = FlowCollector2.scrollBy((ve2) this.delegate, f, scrollByContinuation);
                return scrollBy2 != ScrollToItemOptions.COROUTINE_SUSPENDED ? l25.a : scrollBy2;
        }
    }

    @Override // elrelix.ScrollAdapter
    public final Object scrollToItem(int i, ScrollToItemContinuation scrollToItemContinuation) {
        switch (this.kind) {
            case 0:
                ef3 pagerState = (ef3) this.delegate;
                pagerState.getClass();
                ScrollToPageCoroutine scrollToPageCoroutine = new ScrollToPageCoroutine(pagerState, 0.0f, i, null);
                Object scroll = pagerState.b(b13.Default, scrollToPageCoroutine, scrollToItemContinuation);
                // The first check maps a finished result to l25.a, and the return then lets only
                // the suspended marker through. The result is therefore l25.a or
                // COROUTINE_SUSPENDED.
                if (scroll != ScrollToItemOptions.COROUTINE_SUSPENDED) {
                    scroll = l25.a;
                }
                return scroll == ScrollToItemOptions.COROUTINE_SUSPENDED ? scroll : l25.a;
            default:
                ve2 lazyListState = (ve2) this.delegate;
                ScrollToItemCoroutine scrollToItemCoroutine = new ScrollToItemCoroutine(lazyListState, i, 0, null);
                Object scroll2 = lazyListState.b(b13.Default, scrollToItemCoroutine, scrollToItemContinuation);
                if (scroll2 != ScrollToItemOptions.COROUTINE_SUSPENDED) {
                    scroll2 = l25.a;
                }
                return scroll2 == ScrollToItemOptions.COROUTINE_SUSPENDED ? scroll2 : l25.a;
        }
    }

    @Override // elrelix.ScrollAdapter
    public final int getValue() {
        switch (this.kind) {
            case 0:
                return ((ef3) this.delegate).g;
            default:
                // For the ve2 kind, the value is read from the MutableIntState at c.c, and
                // getMaxValue reads the one at c.b; both casts throw if those fields hold another
                // type.
                return ((MutableIntState) ((ve2) this.delegate).c.c).getIntValue();
        }
    }

    @Override // elrelix.ScrollAdapter
    public final CollectionInfo getCollectionInfo() {
        switch (this.kind) {
            case 0:
                ef3 pagerState = (ef3) this.delegate;
                // With reverse set, the value of m() is the row count and there is one column;
                // otherwise there is one row and m() columns. For example, m() of 5 gives
                // CollectionInfo(5, 1) or CollectionInfo(1, 5).
                return this.reverse ? new CollectionInfo(pagerState.m(), 1) : new CollectionInfo(1, pagerState.m());
            default:
                // The ve2 kind passes -1 in place of a count, in the same slot that reverse picks.
                return this.reverse ? new CollectionInfo(-1, 1) : new CollectionInfo(1, -1);
        }
    }

    @Override // elrelix.ScrollAdapter
    public final int getMaxValue() {
        switch (this.kind) {
            case 0:
                return ((ef3) this.delegate).f;
            default:
                return ((MutableIntState) ((ve2) this.delegate).c.b).getIntValue();
        }
    }
}
