/*
 * Draws a rounded, bordered banner whose fill, outline and icon are chosen by InfoBannerType,
 * beside text taken from a cabin voucher redeem-steps message. A Row places an 18dp icon next to a
 * weighted Column. The Column renders, in order, the title, the short description, the steps title
 * and the steps. Each part is skipped when it is null or empty. Only present parts add 8-unit
 * gaps, so an empty message leaves just the icon inside the frame.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.lottie.spacerHeight
import app.ui.lottie.spacerWidth
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.models.VoucherRemoteConfigMessage
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.successBannerBg
import com.solvotia.airindia.ui.ui.theme.successBannerBorder
import com.solvotia.airindia.ui.ui.theme.warningBannerBg
import com.solvotia.airindia.ui.ui.theme.warningBannerBorder
import text.render.renderStyledText
import text.render.TextDecorationHelper
import androidx.compose.ui.graphics.Color

@Composable
fun InfoBanner(type: InfoBannerType, info: VoucherRemoteConfigMessage.CabinVoucherRedeemSteps, modifier: Modifier) {
    // The same 10dp shape is used for the clip, the fill and the border so their corners match.
    // Padding comes after the border, so it sits inside the outline, and there is no end padding.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(if (type == InfoBannerType.SUCCESS) successBannerBg else warningBannerBg)
            .border(
                1.dp,
                if (type == InfoBannerType.SUCCESS) successBannerBorder else warningBannerBorder,
                RoundedCornerShape(10.dp)
            )
            .padding(start = 12.dp, top = 12.dp, bottom = 16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {

        // The `when` is exhaustive over both enum values, so adding a value to InfoBannerType
        // needs a new branch here.
        val config = when (type) {
            InfoBannerType.SUCCESS -> R.drawable.ic_check_circle
            InfoBannerType.WARNING -> R.drawable.ic_warning
        }

        // With a null contentDescription, accessibility services skip the icon and the text beside
        // it carries the meaning.
        Image(
            painter = painterResource(config),
            modifier = Modifier.size(18.dp),
            contentScale = ContentScale.Fit,
            contentDescription = null
        )

        spacerWidth(10f)
        // weight(1f) gives the text all the width left after the icon and spacer, so long text
        // wraps instead of overflowing.
        Column(Modifier.weight(1f)) {
            info?.title?.takeIf { it.isNotEmpty() }?.let { msg ->
                msg.renderStyledText(
                    textColor = aiTextBody,
                    textStyle = AITypography.current.bodyMedium700.copy(fontSize = 14.sp),
                    textDecoration = TextDecorationHelper.Unset
                )
            }

            info?.shortDesc?.takeIf { it.isNotEmpty() }?.let { msg ->
                msg.renderStyledText(textColor = aiTextBody, textStyle = AITypography.current.bodyMedium, textDecoration = TextDecorationHelper.Unset)
            }
            // One gap follows the title/description block when either is non-empty. The else-if
            // keeps it to one gap when both are present.
            if (!info?.title.isNullOrEmpty()) {
                spacerHeight(8f)
            } else if (!info?.shortDesc.isNullOrEmpty()) {
                spacerHeight(8f)
            }

            info?.stepsTitle?.takeIf { it.isNotEmpty() }?.let { msg ->
                msg.renderStyledText(textColor = aiTextHeadingDark, textStyle = AITypography.current.bodyMedium700, textDecoration = TextDecorationHelper.Unset)
                spacerHeight(8f)
            }

            // Numbers come from the list index, so a skipped empty step still uses up a number.
            // For ["a: x", "", "b: y"], the shown numbers are 1 and 3.
            info?.steps?.forEachIndexed { index, step ->
                if (step.isNotEmpty()) {
                    // A step is shown numbered with the text after ": "; without it the step is shown as it is
                    val desc = step.substringAfter(": ", "").trim()
                    // "Step: Book seat" shows "1: " and "Book seat". "Book seat", which has no ":
                    // ", gives a blank desc and is shown whole without a number.
                    if (desc.isNotBlank()) {
                        Row {

                            val msg = "${index + 1}: "
                            // Color.Unspecified is passed instead of a theme color, so the
                            // number's color is left to renderStyledText.
                            msg.renderStyledText(textColor = Color.Unspecified, textStyle = AITypography.current.bodyMedium700, textDecoration = TextDecorationHelper.Unset)
                            spacerWidth(10f)

                            desc.renderStyledText(
                                textColor = aiTextBody,
                                textStyle = AITypography.current.bodyMedium,
                                textDecoration = TextDecorationHelper.Unset
                            )
                        }
                    } else {
                        step.renderStyledText(
                            textColor = aiTextBody,
                            textStyle = AITypography.current.bodyMedium,
                            textDecoration = TextDecorationHelper.Unset
                        )
                    }
                    // Every non-empty step, numbered or not, gets an 8-unit gap after it,
                    // including the last step.
                    spacerHeight(8f)
                }
            }
        }
    }
}
