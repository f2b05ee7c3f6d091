package elrelix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Item content of ScreenLambda's list branches 1 (quick actions) and 6 (action row). No code builds
// a ScreenLambda of either kind, so no screen shows these items: the classes exist for the branches
// to compile and draw nothing. (Branch 2, related guides, is RelatedArticleItems.java.)
class QuickActionItems(val items: List<Any?>, val onClick: (Any?) -> Any?) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
    }
}

class ActionRowItems(val items: List<Any?>, val onClick: () -> Any?) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
    }
}
