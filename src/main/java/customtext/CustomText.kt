package customtext

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import text.render.renderStyledText as drawStyledText

/** Kind of a [CustomText]; every kind draws the same. */
enum class TextType { Normal }

/** Text in [color] and [style] (the UI kit's text.render.renderStyledText). */
@Composable
fun CustomText(text: CharSequence, modifier: Modifier = Modifier, color: Color = Color.Unspecified, style: TextStyle = LocalTextStyle.current, textType: TextType = TextType.Normal) =
    drawStyledText(text = text, modifier = modifier, color = color, style = style)
