/*
 * Jumps to the last page without animation; a pager with no pages is left untouched.
 */
package elrelix

import androidx.compose.foundation.pager.PagerState

private suspend fun ScrollToLastItemAction(state: PagerState) {
    if (state.pageCount - 1 >= 0) state.scrollToPage(state.pageCount - 1)
}
