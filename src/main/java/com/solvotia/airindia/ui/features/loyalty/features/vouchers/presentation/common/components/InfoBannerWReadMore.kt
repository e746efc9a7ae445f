/*
 * Renders a rounded, orange-bordered info banner from a voucher remote-config message, with an
 * optional title, an optional short description and an optional extra passage behind a tappable
 * toggle. The composable keeps one local expanded flag that starts collapsed. Each text field is
 * drawn only when it is non-null and non-empty. Tapping the toggle flips the flag, which
 * recomposes the banner to show or hide the extra passage and swap the toggle label. A private
 * preview builds a sample message and renders it.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.core.models.VoucherRemoteConfigMessage
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiLightBlue500
import com.solvotia.airindia.ui.ui.theme.AiOrange500
import com.solvotia.airindia.ui.ui.theme.AiTextBody
import com.solvotia.airindia.ui.ui.theme.WarningBannerBg
import icon.TintedIcon

@Composable
fun InfoBannerWithReadMore(info: VoucherRemoteConfigMessage.TravelVoucherInfo) {
    // remember keeps the flag across recompositions of this banner instance, and false means
    // moreText is hidden on first display.
    var expanded by remember { mutableStateOf(false) }
    // Copying the fields into local vals lets the isNullOrEmpty checks below smart-cast them to
    // non-null String where Text needs them.
    val title = info.title
    val shortDesc = info.shortDesc
    val moreText = info.moreText
    // Background and border use the same 12dp rounded shape so the fill and the outline corners
    // line up.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = WarningBannerBg,
                shape = RoundedCornerShape(12.dp)
            )
            .border(
                width = 1.dp,
                color = AiOrange500,
                shape = RoundedCornerShape(12.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The padding is not symmetric: 12dp on the start, top and bottom, and 16dp on the end.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 12.dp,
                    top = 12.dp,
                    end = 16.dp,
                    bottom = 12.dp
                )
        ) {
            // Top alignment keeps the icon level with the first text line however tall the text
            // column grows.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                TintedIcon(
                    painter = painterResource(id = R.drawable.ic_info_outlined),
                    tint = AiOrange500,
                    size = 20.dp
                )
                // spacedBy puts 8dp only between children that are actually emitted, so skipped
                // fields leave no gaps.
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Example: a message with only a title and empty shortDesc and moreText gets
                    // bodyMedium, the same as body text; if either of the other fields has
                    // content, the title gets subTitleSmall.
                    if (!title.isNullOrEmpty()) {
                        // 👇 Style changes if no description or moreText
                        val titleStyle = if (
                            shortDesc.isNullOrEmpty() && moreText.isNullOrEmpty()
                        ) {
                            AITypography.current.bodyMedium
                        } else {
                            AITypography.current.subTitleSmall
                        }

                        Text(
                            text = title,
                            color = AiTextBody,
                            style = titleStyle
                        )
                    }
                    // ✅ Description (short)
                    if (!shortDesc.isNullOrEmpty()) {
                        Text(
                            text = shortDesc,
                            color = AiTextBody,
                            style = AITypography.current.bodyMedium
                        )
                    }

                    // ✅ Expanded moreText
                    if (expanded && !moreText.isNullOrEmpty()) {
                        // Both conditions are needed, although expanded can only become true
                        // through the toggle, which itself only appears when moreText is
                        // non-empty.
                        Text(
                            text = moreText,
                            color = AiTextBody,
                            style = AITypography.current.bodyMedium
                        )
                    }

                    // ✅ Toggle button (Read more / Read less)
                    if (!moreText.isNullOrEmpty()) {
                        // With no moreText there is nothing to reveal, so no toggle is drawn and
                        // the banner stays static.
                        Text(
                            text = if (expanded)
                                stringResource(id = R.string.read_less)
                            else
                                stringResource(id = R.string.read_more),
                            color = AiLightBlue500,
                            style = AITypography.current.bodyMedium,
                            textDecoration = TextDecoration.Underline,
                            modifier = with(ExtensionFunctions) {
                                // with(ExtensionFunctions) brings the member extension into scope.
                                // The lambda inverts expanded, and that state write triggers the
                                // recomposition that shows or hides moreText and switches the
                                // label.
                                Modifier.noRippleClickable { expanded = !expanded }
                            }
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun PreviewInfoBannerWithReadMore() {
    // The arguments are positional, so they bind in the parameter order TravelVoucherInfo
    // declares. All three are non-empty, so the preview shows the subTitleSmall title and the
    // toggle.
    val infoData = VoucherRemoteConfigMessage.TravelVoucherInfo(
        "Your vouchers are fully secure, and you will be able to redeem them easily once the online redemption option becomes available. We greatly appreciate your understanding and are committed to making this process accessible to you as soon as possible.",
        "Please rest assured that we are working diligently to roll out this feature quickly and kindly ask for your patience during this time. We understand that, due to high call volumes, you may be experiencing difficulty reaching our contact centres for travel voucher redemption. To minimize any inconvenience, unless its urgent we kindly request that you please wait for the travel voucher redemption feature to go live online and avoid contacting the call centre in the meantime.",
        "Online redemption of travel vouchers directly on " +
                "our Website and Mobile App is coming soon..."
    )
    // The preview renders the collapsed state, because expanded starts false.
    InfoBannerWithReadMore(infoData)
}
