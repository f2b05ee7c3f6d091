// Stand-in for compose-markdown (com.github.jeziellago:compose-markdown, on JitPack only, which the
// registry does not serve): MarkdownText shows the markdown source as plain text in the given style.
package dev.jeziellago.compose.markdowntext

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
fun MarkdownText(markdown: String, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default) {
    Text(text = markdown, modifier = modifier, style = style)
}
