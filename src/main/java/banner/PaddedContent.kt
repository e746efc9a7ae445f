package banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A rounded box in [containerColor] outlined in [contentColor], with [icon] before [content];
 * [outerPadding] is kept around the box and [contentPadding] inside it.
 */
@Composable
fun PaddedContent(
    contentColor: Color,
    cornerRadius: Dp,
    containerColor: Color,
    icon: Int,
    iconSpacing: Int,
    contentPadding: PaddingValues,
    outerPadding: PaddingValues,
    content: @Composable () -> Unit,
) {
    val shape = RoundedCornerShape(cornerRadius)
    Row(
        modifier = Modifier
            .padding(outerPadding)
            .fillMaxWidth()
            .background(containerColor, shape)
            .border(1.dp, contentColor, shape)
            .padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painter = painterResource(id = icon), contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(modifier = Modifier.width(iconSpacing.dp))
        content()
    }
}
