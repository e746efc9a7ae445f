/*
 * Builds the Compose chips for a flight search screen: a horizontally scrolling top bar with a
 * one-way/round-trip switch and date, price-sort and favourites chips, plus a separate Filters
 * button with a count badge and a Clear all button. Only the switch position is held locally.
 * Everything else is read from MapUIState, showInMap and the date string, and each tap goes up
 * through a callback, so the caller changes the state and the chips recompose. The three private
 * chips share one pill style, with clip placed before clickable so the ripple follows the rounded
 * shape.
 */
package com.solvotia.airindia.ui.features.ixvaro.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.ixvaro.presentation.MapUIState
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiDarkDisabledWhite
import com.solvotia.airindia.ui.ui.theme.AiGray110
import com.solvotia.airindia.ui.ui.theme.AiGreenG500
import com.solvotia.airindia.ui.ui.theme.AiLightRed
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import com.solvotia.airindia.ui.ui.theme.AiRedTinted
import com.solvotia.airindia.ui.ui.theme.AiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.AiWhite
import spacer.HorizontalSpacer
import styledtext.StyledText
import styledtext.TextVariant

/**
 * Because remember has no key, isRoundTripDefault is read only on the first composition; a later
 * change to that argument does not move the switch, which from then on follows only its own taps.
 */
@Composable
fun FlightSearchTopBar(
    modifier: Modifier,
    isRoundTripDefault: Boolean,
    uiState: MapUIState,
    sortByDesc: () -> Unit,
    onFavouriteClick: () -> Unit,
    dateFilter: String? = null,
    baseUIState: BaseUIState,
    showInMap: Boolean,
    priceFilter: PriceFilter,
    onTripTypeChanged: (Boolean) -> Unit,
    onPriceFilterChanged: (PriceFilter) -> Unit,
    onDateFilterClicked: () -> Unit,
) {
    // toggle state for sliding
    var isRoundTrip by remember { mutableStateOf(isRoundTripDefault) }

    // The background and vertical padding sit on the row itself, while horizontalScroll lets the
    // chips slide past the screen edge when they do not fit the width.
    Row(
        modifier = modifier
            .background(AiWhite, RectangleShape)
            .padding(vertical = 8.dp)
            .horizontalScroll(rememberScrollState()),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HorizontalSpacer(24.dp)

        StyledText(
            text = stringResource(R.string.sf_one_way_flights),
            color = AiTextHeadingDark,
            textAlign = TextAlign.Center,
            style = AITypography.current.bodySmall,
            variant = TextVariant.Default,
        )

        // The order is: store the new value, tell the caller, then undo the local value if
        // offline. For example, if the user turns the switch on while isConnected is false,
        // isRoundTrip becomes true, onTripTypeChanged(true) runs, then isRoundTrip goes back to
        // false, so the switch is drawn unchanged even though the caller already received true.
        Switch(
            checked = isRoundTrip,
            onCheckedChange = {tripType->
                isRoundTrip = tripType
                onTripTypeChanged(tripType)
                // Revert the toggle when there is no connection
                if (!baseUIState.isConnected){
                    // Both writes happen in the same callback, so only the final value reaches the
                    // next recomposition and the switch never renders in the flipped position.
                    isRoundTrip = !isRoundTrip
                }
            },
            modifier = Modifier.scale(.8f),
            colors = SwitchDefaults.colors(
                checkedThumbColor = AiWhite,
                checkedTrackColor = AiGreenG500,
                uncheckedThumbColor = AiWhite,
                uncheckedTrackColor = AiDarkDisabledWhite,
                uncheckedBorderColor = AiDarkDisabledWhite
            )
        )

        HorizontalSpacer(12.dp)
        // The date chip is always present; when dateFilter is null it shows the default date
        // label.
        DateFilterItem(dateFilter = dateFilter, onClicked = onDateFilterClicked)

        // The price chip is left out whenever showInMap is true, so in that mode the bar holds
        // only the switch, the date chip and possibly favourites.
        if (!showInMap) {
            HorizontalSpacer(12.dp)
            PriceFilterItem(
                state = uiState,
                onClicked = { sortByDesc() })
        }

        // The favourites chip is dropped when uiState.noDestination is true.
        if (!uiState.noDestination){
            HorizontalSpacer(12.dp)
            FavouritesFilterItem(
                state = uiState,
                onClicked = { onFavouriteClick() }
            )
        }

        // The trailing 24 dp matches the leading spacer, so the last chip can scroll clear of the
        // right edge.
        HorizontalSpacer(24.dp)
    }
}

/**
 * The chip does not change the sort itself. The click only calls onClicked, and the arrow flips
 * when the caller updates state.sortByDesc: true shows arrow_down, false shows arrow_up.
 */
@Composable
private fun PriceFilterItem(
    state: MapUIState,
    onClicked: () -> Unit,
) {
    // A 200 dp corner radius is larger than half the chip's height, so the ends render as full
    // semicircles. The same shape is given to background, border and clip so all three line up.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AiWhite,
                shape = RoundedCornerShape(200.dp)
            )
            .border(1.dp, AiDarkDisabledWhite, RoundedCornerShape(200.dp))
            .clip(RoundedCornerShape(200.dp))
            .clickable{onClicked()}
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val text = stringResource(R.string.sf_price)
            StyledText(
                text = text,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                style = AITypography.current.bodySmall,
                variant = TextVariant.Default,
            )
        }
        HorizontalSpacer(4.dp)
        Image(
            painter = painterResource(if (state.sortByDesc) R.drawable.arrow_down else R.drawable.arrow_up),
            contentDescription = null,
        )
    }
}

/**
 * When state.isFavorite is true, the background, the border and the icon switch together to the
 * red-tinted, filled look; when it is false they fall back to white, a grey border and the
 * outlined icon. The icon tint stays AiRedR500 in both cases.
 */
@Composable
private fun FavouritesFilterItem(
    state: MapUIState,
    onClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = if (state.isFavorite) AiLightRed else AiWhite,
                shape = RoundedCornerShape(200.dp)
            )
            .border(1.dp, if (state.isFavorite) AiRedTinted else AiDarkDisabledWhite, RoundedCornerShape(200.dp))
            .clip(RoundedCornerShape(200.dp))
            .clickable{onClicked()}
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        val image = painterResource(if (state.isFavorite) R.drawable.favourite_filled else R.drawable.favourite_outlined)
        Icon(
            image,
            contentDescription = null,
            tint = AiRedR500
        )
        HorizontalSpacer(4.dp)
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val text = stringResource(R.string.sf_favourites)
            StyledText(
                text = text,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                style = AITypography.current.bodySmall,
                variant = TextVariant.Default,
            )
        }
    }
}

/**
 * The date chip shows the caller's chosen date text in place of its default label, and it always
 * ends with a dropdown arrow.
 */
@Composable
private fun DateFilterItem(
    dateFilter: String?,
    onClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AiWhite,
                shape = RoundedCornerShape(200.dp)
            )
            .border(1.dp, AiDarkDisabledWhite, RoundedCornerShape(200.dp))
            .clip(RoundedCornerShape(200.dp))
            .clickable{onClicked()}
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only null falls back to the resource string; an empty dateFilter is shown as given,
            // which leaves the label blank.
            val text = dateFilter ?: stringResource(R.string.sf_date)
            StyledText(
                text = text,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                style = AITypography.current.bodySmall,
                variant = TextVariant.Default,
            )
        }

        HorizontalSpacer(4.dp)
        Image(
            painter = painterResource(R.drawable.dropdown_arrow),
            contentDescription = null,
        )
    }
}


/**
 * A Box is used so the badge can overlap the pill. The outer 6 dp padding comes before the
 * background, which leaves a margin inside the Box where the TopEnd badge sits over the pill's
 * corner.
 */
@Composable
fun Filters(
    count: Int,
    onClicked: () -> Unit,
) {

    Box {
        // The second padding, applied after clickable, enlarges the tap area inside the pill
        // rather than the gap around it.
        Row(
            modifier = Modifier
                .padding(6.dp)
                .background(
                    color = AiWhite,
                    shape = RoundedCornerShape(200.dp)
                )
                .clip(RoundedCornerShape(200.dp))
                .clickable{onClicked()}
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val text = stringResource(R.string.sf_filters)
                StyledText(
                    text = text,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    style = AITypography.current.buttonMedium,
                    variant = TextVariant.Default,
                )
            }
            HorizontalSpacer(3.dp)
            Image(
                painter = painterResource(R.drawable.filter_filters),
                contentDescription = null,
            )
        }

        // Rounded sticker/badge pinned to the top-right corner.
        if (count > 0) {
            // align(Alignment.TopEnd) is available here because the badge is a direct child of the
            // Box scope.
            Badge(
                modifier = Modifier
                    .background(AiRedR500, CircleShape)
                    .align(Alignment.TopEnd)
                    .padding(4.dp),
                containerColor = AiRedR500,
            ) {
                // The number is drawn at 14 sp inside Badge, with the red background and 4 dp
                // padding added around it.
                StyledText(
                    text = "$count",
                    color = AiWhite,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    style = AITypography.current.subTitleMNR,
                    variant = TextVariant.Default,
                )
            }
        }
    }
}

/**
 * The Clear all button has no state of its own and no condition on showing, so the caller decides
 * when it appears. Unlike the top bar chips, it has no border.
 */
@Composable
fun ClearAllFilters(
    onClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .background(
                color = AiWhite,
                shape = RoundedCornerShape(200.dp)
            )
            .clip(RoundedCornerShape(200.dp))
            .clickable{onClicked()}
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The clear icon is tinted AiGray110 rather than the red used for the favourites icon.
        Icon(
            painter = painterResource(R.drawable.clear_all),
            contentDescription = null,
            tint = AiGray110
        )
        HorizontalSpacer(2.dp)
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val text = stringResource(R.string.sf_clear_all)
            StyledText(
                text = text,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                style = AITypography.current.buttonMedium,
                variant = TextVariant.Default,
            )
        }
    }
}
