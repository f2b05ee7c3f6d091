package elrelix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// PLACEHOLDER (lead, app start): item content of ScreenLambda's list branches (1: quick actions,
// 6: action row); the screens that use them fill these in. (2, related guides: RelatedArticleItems.java.)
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
