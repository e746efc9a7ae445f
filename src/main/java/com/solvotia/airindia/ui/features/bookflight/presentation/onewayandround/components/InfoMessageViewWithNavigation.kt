/*
 * Renders a full-width light-blue banner row. An icon and the caller's message sit on the left and
 * take three quarters of the width; a clickable label with an arrow takes the remaining quarter on
 * the right. Tapping anywhere in that right-hand group calls the caller's onLoginClick. The banner
 * keeps no state of its own.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDark
import com.solvotia.airindia.ui.ui.theme.aiLightBlue
import com.solvotia.airindia.ui.ui.theme.aiPrimaryDark

@Composable
fun InfoMessageViewWithNavigation(
    @DrawableRes startIcon: Int,
    centerText: String,
    onLoginClick: () -> Unit
) {
    // The Int passed to RoundedCornerShape is a percent of the shape's size, not dp. Padding comes
    // after background, so the blue also fills the 12dp inset around the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = aiLightBlue,
                RoundedCornerShape(4),
            )
            .padding(vertical = 12.dp, horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The weights 3 and 1 split the row's width between the two groups. With 400dp left after
        // padding, this group gets 300dp and the right one 100dp.
        Row(
            modifier = Modifier
                .weight(3f, fill = true),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty contentDescription leaves this icon unannounced by screen readers, so only
            // the text carries meaning.
            Image(
                painter = painterResource(id = startIcon),
                contentDescription = "",
                modifier = Modifier.wrapContentSize(),
                contentScale = ContentScale.Fit
            )

            Text(text = centerText, color = aiDark, style = AITypography.current.bodySmall)
        }

        // noRippleClickable is a member of ExtensionFunctions, so it needs the with scope to be
        // called. It is applied before weight, so taps on the label or the arrow both reach
        // onLoginClick.
        Row(
            modifier = with(ExtensionFunctions) {
                Modifier.noRippleClickable {
                    onLoginClick()
                }
            }
                .weight(1f, fill = true),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.promotional_msg),
                style = AITypography.current.subTitleRegular,
                color = aiPrimaryDark
            )

            Icon(
                painter = painterResource(id = com.solvotia.airindia.ui.core.R.drawable.ic_arrow_expand_more),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                tint = aiPrimaryDark
            )
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun InfoMessageViewWithNavigationPreview() {
    // The empty click lambda means tapping in the preview does nothing.
    InfoMessageViewWithNavigation(
        startIcon = com.solvotia.airindia.ui.core.R.drawable.ic_info,
        centerText = stringResource(id = R.string.promotional_msg_title),
        onLoginClick = {
        }
    )
}
