/*
 * Renders a voucher's validity strip: a dashed divider above a row that holds a calendar icon and
 * the date text, plus an expired label on the right when the voucher has lapsed. The nullable
 * status decides the look. True gives the active colors. False gives the disabled colors and adds
 * the label. Null gives the disabled colors with no label. The color argument only tints the
 * background gradient.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.alpha
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBlack
import com.solvotia.airindia.ui.ui.theme.AiDottedBorder
import com.solvotia.airindia.ui.ui.theme.AiGreyG900
import com.solvotia.airindia.ui.ui.theme.AiRed500
import com.solvotia.airindia.ui.ui.theme.AiTextDisabled
import com.solvotia.airindia.ui.ui.theme.AiWhite
import divider.drawHorizontalDashedLine
import icon.TintedIcon
import text.StyledText

@Composable
@Preview
private fun PreviewVoucherDateStatusComponent() {
    // Leaves status null, so the preview shows the disabled icon and text colors and no expired
    // label.
    VoucherDateStatusComponent(dateStatus = "Valid till 25 Dec 2024", color = AiBlack)
}

@Composable
fun VoucherDateStatusComponent(
    status: Boolean?=null,
    dateStatus: String,
    color: Color,
) {
    // The gradient runs left to right from the caller's color into white, so the color shades the
    // strip rather than filling it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(color, AiWhite)
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The divider is drawn at 40% opacity so it stays faint against the gradient.
        drawHorizontalDashedLine(
            modifier = Modifier
                .alpha(0.4f),
            color = AiDottedBorder
        )

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {

            // weight(1f) gives this icon-and-date group all the leftover width, which pushes the
            // expired label, when shown, to the right edge.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Because status is compared with true, both false and null fall through to
                // AiTextDisabled; the date text below uses the same test.
                TintedIcon(
                    painter = painterResource(id = R.drawable.ic_calendar_loyalty),
                    tint = if (status==true) AiGreyG900 else AiTextDisabled,
                )

                StyledText(
                    text = dateStatus,
                    color = if (status==true) AiBlack else AiTextDisabled,
                    style = AITypography.current.bodySmall_400_w
                )
            }
            // Only an explicit false adds the label; null stays unlabeled even though it shares
            // the disabled colors.
            if(status == false) {
                // The 16dp end padding matches the inner row's padding, so the label sits as far
                // from the right edge as the icon does from the left.
                StyledText(
                    text = stringResource(R.string.expired_),
                    style = AITypography.current.subTitleSN,
                    color = AiRed500,
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(end = 16.dp)
                        .align(Alignment.CenterVertically)
                )
            }
        }
    }
}
