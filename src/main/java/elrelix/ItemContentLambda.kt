/*
 * Renders each related article by index as a quick-start item, building its click action from
 * onRelatedClick and that article.
 */
package elrelix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyItemScope

class ItemContentLambda(private val items: List<Article>, private val onRelatedClick: (Article) -> Unit) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val related = items[index]
        // remember keeps one BoundAction per callback and article pair.
        val onClick = remember(onRelatedClick, related) { BoundAction(1, onRelatedClick, related) }
        showQuickStart(related, onClick)
    }
}
