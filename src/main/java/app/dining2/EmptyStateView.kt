/*
 * Lays out a centered empty state: an image box, an optional red title, then a gray message,
 * stacked in a column that fills the space it is given. The image is cropped to fill a box that is
 * 45% of the width. When corners is given, only the box's bottom corners are rounded and clipped.
 */
package app.dining2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGrey49
import com.solvotia.airindia.ui.ui.theme.aiTextPrimaryRed
import com.solvotia.airindia.ui.ui.theme.aiTransparent

@Composable
fun EmptyStateView(
    modifier: Modifier = Modifier,
    title: String? = null,
    noDataMessage: String,
    imageRes: Int,
    corners: Dp? = null,
) {
    // Read once here so both texts below use the current theme typography.
    val aiCustomTypography = AITypography.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(color = aiTransparent, shape = RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // Only round the bottom corners, keep top corners square
        val bottomCornerShape = if (corners != null) {
            // For example, corners = 12.dp gives a 12dp radius on the two bottom corners and
            // leaves the top corners at zero.
            RoundedCornerShape(bottomEnd = corners, bottomStart = corners)
        } else {
            RectangleShape
        }

        // weight with fill = false lets the box use leftover height after the texts without being
        // forced to fill it. On a 400dp-wide column, 0.45 gives a 180dp-wide box. Clip comes after
        // the padding, so the 16dp gap below stays outside the clipped shape.
        val boxModifier = Modifier
            .weight(1f, fill = false)
            .fillMaxWidth(0.45F)
            .padding(bottom = 16.dp)
            .let { baseModifier -> if (corners != null) baseModifier.clip(bottomCornerShape) else baseModifier }

        Box(
            modifier = boxModifier,
            contentAlignment = Alignment.Center
        ) {
            // A null description marks the image as decorative for accessibility. Crop scales it
            // to cover the box and cuts off any overflow, which is why the box is clipped.
            Image(
                painter = painterResource(imageRes),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(1f),
                contentScale = ContentScale.Crop
            )
        }

        // A null or empty title skips this text and its 12dp bottom padding.
        if (!title.isNullOrEmpty()) {
            Text(
                text = title,
                modifier = Modifier.padding(start = 28.dp, end = 28.dp, bottom = 12.dp),
                color = aiTextPrimaryRed,
                textAlign = TextAlign.Center,
                style = aiCustomTypography.subTitleLN
            )
        }

        // The message is always shown, even when there is no title.
        Text(
            text = noDataMessage,
            modifier = Modifier.padding(start = 28.dp, end = 28.dp),
            color = aiGrey49,
            textAlign = TextAlign.Center,
            style = aiCustomTypography.bodyMedium
        )
    }
}
