/*
 * Draws one flight sector as a card in the claim-points flow from plain strings, a
 * RetroClaimStatus and a selection flag. SectorCard works out from status and isSelected whether
 * the card can be tapped, which checkbox icon and colors to use, and the status badge text. It
 * passes those values to three private builders: SectorNumberAndAirports, InfoListItem and
 * StatusComponent. No state is held here, so the caller owns selection and must flip isSelected
 * after onSelect for the checkbox to change. Rejected sectors also get an info icon that calls
 * onInfoButtonClick.
 */
package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.Dimens
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state.RetroClaimStatus
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBlue300
import com.solvotia.airindia.ui.ui.theme.AiButtonDisabledContent
import com.solvotia.airindia.ui.ui.theme.AiDarkBlack
import com.solvotia.airindia.ui.ui.theme.AiDarkDisabledWhite
import com.solvotia.airindia.ui.ui.theme.AiFocusedBorderColor
import com.solvotia.airindia.ui.ui.theme.AiGrey60
import com.solvotia.airindia.ui.ui.theme.AiGrey70
import com.solvotia.airindia.ui.ui.theme.AiGrey80
import com.solvotia.airindia.ui.ui.theme.AiGreyG200
import com.solvotia.airindia.ui.ui.theme.AiGreyG50
import com.solvotia.airindia.ui.ui.theme.AiGreyOpaque30
import com.solvotia.airindia.ui.ui.theme.AiLightBlue
import com.solvotia.airindia.ui.ui.theme.AiLightBlue500
import com.solvotia.airindia.ui.ui.theme.AiLightGray
import com.solvotia.airindia.ui.ui.theme.AiLightRed
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import com.solvotia.airindia.ui.ui.theme.AiWhite

/**
 * Each visual choice is recomputed from status and isSelected on every recomposition, and the card
 * reports back only through its two callbacks.
 */
@Composable
fun SectorCard(
    modifier: Modifier = Modifier,
    sectorNumber: String,
    airportFrom: String,
    airportTo: String,
    flightNumber: String,
    flightDate: String,
    bookingClass: String,
    status: RetroClaimStatus,
    isSelected: Boolean,
    onSelect: () -> Unit,
    onInfoButtonClick: () -> Unit
) {
    // The when blocks below cover exactly three statuses, so only NotClaimed leaves the card
    // selectable and Claimed and Rejected sectors are read-only.
    val isFormSelectable = status != RetroClaimStatus.Claimed && status != RetroClaimStatus.Rejected
    // isSelected is checked first, so a selected card shows the checked box even when its status
    // is not selectable; NotClaimed and unselected gives ic_unchecked_box, while Claimed and
    // unselected gives ic_disabled_checkbox.
    val selectIcon = when {
        isSelected -> R.drawable.ic_checked_box
        isFormSelectable -> R.drawable.ic_unchecked_box
        else -> R.drawable.ic_disabled_checkbox
    }
    // This follows the same order as the icon: selected gives red, then open sectors get the
    // focused color, then closed ones get a faded grey. It reaches SectorNumberAndAirports as the
    // icon tint, not as a card border.
    val borderColor =
        if (isSelected) AiRedR500 else if (isFormSelectable) AiFocusedBorderColor else AiGreyOpaque30
    // The color drops to 30% alpha for closed sectors and ends up as the text color of the sector
    // heading.
    val selectTint = if (isFormSelectable) AiGrey80 else AiGrey60.copy(alpha = 0.3f)

    // NotClaimed is labelled with the processing string, not a separate not-claimed text.
    val statusText = when (status) {
        RetroClaimStatus.Claimed -> stringResource(R.string.claimed)
        RetroClaimStatus.NotClaimed -> stringResource(R.string.processing)
        RetroClaimStatus.Rejected -> stringResource(R.string.rejected)
    }
    val statusBackgroundColor = when (status) {
        RetroClaimStatus.Claimed -> AiGreyG50
        RetroClaimStatus.NotClaimed -> AiLightBlue
        RetroClaimStatus.Rejected -> AiLightRed
    }
    // This color is passed to StatusComponent as borderColor, so it also draws the badge outline.
    val statusTextColor = when (status) {
        RetroClaimStatus.Claimed -> AiDarkDisabledWhite
        RetroClaimStatus.NotClaimed -> AiBlue300
        RetroClaimStatus.Rejected -> AiButtonDisabledContent
    }
    // padding comes before background and shadow, so the 16dp top gap sits outside the white
    // rounded card, and the shadow uses the same corner radius so the two outlines match.
    Surface(
        modifier = modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .background(
                color = AiWhite,
                shape = RoundedCornerShape(Dimens.BORDER_RADIUS_MEDIUM)
            )
            .shadow(
                elevation = 1.dp,
                shape = RoundedCornerShape(Dimens.BORDER_RADIUS_MEDIUM)
            )
            .then(
                // Only sectors that are still open can be selected, without a ripple.
                (if (isFormSelectable) Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // The tap is only reported; the card toggles nothing itself.
                    onSelect()
                } else Modifier)
            )
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The arguments after icon are positional, so borderColor fills iconTint and
                // selectTint fills textColor.
                SectorNumberAndAirports(
                    icon = selectIcon,
                    borderColor,
                    selectTint,
                    sectorNumber,
                    airportFrom,
                    airportTo
                )
                // Each detail row has the same layout: a tinted icon and grey label on the left,
                // with the dark value pushed to the right edge.
                InfoListItem(R.drawable.ic_flight, stringResource(R.string.flight_no), flightNumber)
                InfoListItem(R.drawable.ic_calendar_outline, stringResource(R.string.flight_date), flightDate)
                InfoListItem(R.drawable.ic_riyal_outline, stringResource(R.string.booking_class), bookingClass)
            }
            // A full-width grey footer strip holds the status badge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = AiGrey70, shape = RectangleShape)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    StatusComponent(statusText, statusBackgroundColor, statusTextColor)
                    // Only rejected sectors show the info icon. It has its own clickable, so it
                    // responds even though the card itself is not tappable in this state, and
                    // unlike the card it keeps the default ripple.
                    if (status == RetroClaimStatus.Rejected) {
                        Image(
                            painter = painterResource(R.drawable.ic_info_icon),
                            contentDescription = null,
                            modifier = Modifier
                                .clickable { onInfoButtonClick() }
                                .size(16.dp),
                            colorFilter = ColorFilter.tint(AiLightBlue500),
                        )
                    }
                }
            }
        }
    }
}

/**
 * The heading row is the checkbox icon followed by the sector label resource, then sectorNumber, a
 * colon and the two airport codes; with 1, COK and BOM it reads "<label> 1: COK - BOM".
 */
@Composable
private fun SectorNumberAndAirports(
    @DrawableRes icon: Int,
    iconTint: Color,
    textColor: Color,
    sectorNumber: String,
    airportFrom: String,
    airportTo: String
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(iconTint),
        )
        Text(
            text = "${stringResource(R.string.sector)} $sectorNumber: $airportFrom - $airportTo",
            color = textColor,
            style = AITypography.current.h6nS,
        )
    }
}

@Composable
private fun InfoListItem(
    icon: Int,
    field: String,
    value: String,
) {
    // SpaceBetween on a full-width row pushes the value to the far right, however long the label
    // is.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(AiGreyG200)
            )
            Text(
                text = field,
                color = AiLightGray,
                style = AITypography.current.bodySmall
            )
        }
        Text(
            text = value,
            color = AiDarkBlack,
            style = AITypography.current.bodySmall
        )
    }
}

/**
 * borderColor colors both the label text and the 1dp outline.
 */
@Composable
private fun StatusComponent(status: String, bgColor: Color, borderColor: Color) {
    // The badge wraps its text, with the 8dp side, 5dp top and 4dp bottom padding applied inside
    // the 1dp outline.
    Box(
        modifier = Modifier
            .background(color = bgColor, shape = RoundedCornerShape(4.dp))
            .border(width = 1.dp, color = borderColor, shape = RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier.padding(start = 8.dp, end = 8.dp, top = 5.dp, bottom = 4.dp),
            text = status,
            color = borderColor,
            style = AITypography.current.subtitleTerminal
        )
    }

}

/**
 * This renders a claimed, unselected sector at 360dp width. It shows the disabled checkbox tinted
 * AiGreyOpaque30, heading text at 30% alpha, the claimed badge and no info icon.
 */
@Preview(showBackground = true, widthDp = 360)
@Composable
private fun PreviewSectorCard() {
    SectorCard(
        sectorNumber = "1",
        airportFrom = "COK",
        airportTo = "BOM",
        flightNumber = "UK 516",
        flightDate = "22 JAN 2024",
        bookingClass = "Premium Economy",
        status = RetroClaimStatus.Claimed,
        isSelected = false,
        onSelect = {},
        onInfoButtonClick = {}
    )
}
