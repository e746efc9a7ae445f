package components.text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import text.render.renderStyledText as drawStyledText

/** Text in [style] (the UI kit's text.render.renderStyledText). */
@Composable
fun StyledText(text: CharSequence, modifier: Modifier = Modifier, style: TextStyle = LocalTextStyle.current) =
    drawStyledText(text = text, modifier = modifier, style = style)
