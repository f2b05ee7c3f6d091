/*
 * Works out which pager page to report. Checks run in order: the settled page if the scroll
 * snapshot is invalid, then an explicit target page if one is set, then a page derived from the
 * scroll offsets. The result is always clamped by coerceToPage.
 */
package elrelix;

public final class LazyIndexCalculator extends ArityLambda implements NodeFactory {
    final PagerScrollState $it;

    public LazyIndexCalculator(PagerScrollState pagerState) {
        super(0);
        this.$it = pagerState;
    }

    @Override // elrelix.NodeFactory
    public final Integer invoke() {
        int iRoundToInt;
        if (!this.$it.scrollSnapshot.isValid()) {
            iRoundToInt = this.$it.settledPage();
        } else if (this.$it.targetPage.getIntValue() != -1) {
            iRoundToInt = this.$it.targetPage.getIntValue();
        } else if (this.$it.offsetState.getFloatValue() == 0.0f) {
            float fAbs = Math.abs(this.$it.currentOffset());
            PagerScrollState pagerState = this.$it;
            iRoundToInt = fAbs >= Math.abs(Math.min(pagerState.density.toPx_0680j_4(PagerConstants.THRESHOLD), pagerState.pageSize() / 2.0f) / pagerState.pageSize())
                    ? ((Boolean) this.$it.scrollingForward.getValue()).booleanValue() ? this.$it.currentPage + 1 : this.$it.currentPage : this.$it.settledPage();
        } else {
            // The offset divided by the page stride gives the pages moved. For example, an offset
            // of 240 over a stride of 100 is 2.4 pages, which is rounded and added to the settled
            // page.
            float floatValue = this.$it.offsetState.getFloatValue() / this.$it.pageStride();
            int settledPage = this.$it.settledPage();
            iRoundToInt = NavItemsKt.roundToInt(floatValue) + settledPage;
        }
        return this.$it.coerceToPage(iRoundToInt);
    }
}
