/*
 * Puts a TextNode into the composition, built once by the factory and updated with the text,
 * modifier, style and line limit.
 */
package app.ui.text

import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Applier
import app.widget.WidgetModifier

@Composable
fun StyledText(
    text: String,
    modifier: WidgetModifier = WidgetModifier,
    style: TextStyle = TextStyleDefault,
    maxLines: Int = Int.MAX_VALUE
) {
    // Each set block runs only when its value changed since the last composition, so unchanged
    // properties are not reassigned.
    ComposeNode<TextNode, Applier<*>>(
        factory = { TextNode() },
        update = {
            set(text) { this.text = it }
            set(modifier) { this.modifier = it }
            set(style) { this.style = it }
            set(maxLines) { this.maxLines = it }
        }
    )
}
