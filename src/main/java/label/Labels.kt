package label

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import text.render.renderStyledText as drawStyledText

/** Variant of an [AppText]; every variant draws the same. */
sealed class TextVariant {
    class Indexed(val index: Int) : TextVariant()
}

/** Text in [color] and [style]. */
@Composable
fun AppText(text: CharSequence, modifier: Modifier = Modifier, color: Color = Color.Unspecified, style: TextStyle = LocalTextStyle.current, variant: TextVariant? = null) =
    drawStyledText(text = text, modifier = modifier, color = color, style = style)

/** The icon [icon] followed by [text] in [style], padded by [horizontalPadding] and [verticalPadding]. */
@Composable
fun LabeledIcon(icon: Int, text: String, style: TextStyle = LocalTextStyle.current, horizontalPadding: Dp = 0.dp, verticalPadding: Dp = 0.dp) {
    Row(
        modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painter = painterResource(icon), contentDescription = null)
        Spacer(Modifier.width(8.dp))
        drawStyledText(text = text, style = style)
    }
}
