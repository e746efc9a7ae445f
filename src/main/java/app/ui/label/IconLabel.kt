package app.ui.label

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.typography.SdkVersionSelector

/** [text] in [color] followed by the icon [iconRes]. */
@Composable
fun IconLabel(modifier: Modifier = Modifier, text: String, iconRes: Int, color: Color = Color.Unspecified) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(text = text, color = color, style = SdkVersionSelector.factory.current.body)
        Spacer(Modifier.width(4.dp))
        Image(painter = painterResource(iconRes), contentDescription = null)
    }
}
