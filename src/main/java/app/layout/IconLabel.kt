/*
 * Draws a full-width label row with a rounded background, holding an optional image followed by a
 * text. Colors and text style default to values from AppColors and
 * SdkVersionSelector.factory.current, and the caller can override each of them. The icon, when
 * given, sits before the text, and the gap between them is set by spacing.
 */
package app.layout

import com.solvotia.airindia.ui.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.typography.AppColors
import app.typography.SdkVersionSelector

@Composable
fun LabeledIcon(
    icon: Int? = null,
    text: String? = "",
    backgroundColor: Color = AppColors.labelBackground,
    textColor: Color = AppColors.labelText,
    spacing: Dp = 8.dp,
    textStyle: TextStyle = SdkVersionSelector.factory.current.body_medium,
    startPadding: Dp = 24.dp,
    endPadding: Dp = 24.dp,
    topPadding: Dp = 12.dp,
    bottomPadding: Dp = 12.dp,
) {
    // The background comes before the padding in the chain, so the colored 4dp rounded box
    // includes the padding. With the defaults, the content sits 24dp from each side and 12dp from
    // the top and bottom.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                backgroundColor,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(
                start = startPadding,
                end = endPadding,
                top = topPadding,
                bottom = bottomPadding
            ),
        horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When icon is null, no Image is emitted and spacedBy adds no gap, so the text starts
        // right at the start padding.
        icon?.let {
            // The content description formats R.string.app_sdk_enum_erro with the label text, or
            // with an empty string when text is null.
            Image(
                painter = painterResource(id = it),
                contentDescription = androidx.compose.ui.res.stringResource(R.string.app_sdk_enum_erro, text ?: ""),
                modifier = Modifier
                    .padding(1.dp)
                    .wrapContentSize(),
                contentScale = ContentScale.None
            )
        }
        // A null text is shown as an empty string, so the row still lays out a text line and keeps
        // its padding instead of collapsing.
        Text(
            text = text ?: "",
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            color = textColor,
            style = textStyle
        )
    }
}
