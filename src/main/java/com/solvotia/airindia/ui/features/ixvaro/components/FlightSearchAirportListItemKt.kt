/*
 * Renders a scrolling list of destination airport cards for a map-based flight search. Each card
 * shows a city image, the city name, the airport code, an optional date range and the lowest fare.
 * FlightSearchAirportList wraps every FlightSearchAirportListItemData in a
 * FlightSearchAirportListItem and turns the card's two callbacks into list-level actions. A card
 * tap navigates to the destination detail route with the item itself as the argument, and a heart
 * tap reports only the item's airport code. The list keeps no state, so favourite status and all
 * texts change only when the caller supplies a new list.
 */
package com.solvotia.airindia.ui.features.ixvaro.components

import analytics.trackScreenView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.formatDateEDDMMMYY
import com.solvotia.airindia.ui.features.ixvaro.presentation.MapSearchRoute
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.aiTextPrimaryRed
import com.solvotia.airindia.ui.ui.theme.aiWhite
import spacing.HeightSpacer
import spacing.WidthSpacer
import textview.AppText
import textview.TextScaling

@Composable
fun FlightSearchAirportList(
    modifier: Modifier,
    airportList: List<FlightSearchAirportListItemData>,
    onAirportClicked: @Composable (Int) -> Unit,
    onAirportFavouriteClicked: (String) -> Unit,
    mapNavigation: (MapSearchRoute, Any) -> Unit
) {
    // Sends a screen-view event under a fixed name each time this function is composed.
    trackScreenView("Flight Search Map Details - Map")
    LazyColumn(
        modifier = modifier.padding(horizontal = 24.dp),
    ) {
        // The 16dp spacers at the top and bottom are list items rather than content padding, so
        // they scroll away with the cards instead of staying fixed.
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
        // The index is ignored; each lambda captures its own data, so the detail route receives
        // that exact item and the favourite callback receives its airportCode.
        itemsIndexed(airportList) { _, data ->
            FlightSearchAirportListItem(
                modifier = Modifier.fillMaxWidth(),
                elevation = 4.dp,
                data = data,
                onItemClicked = {
                    mapNavigation(
                        MapSearchRoute.MAP_DESTINATION_DETAIL_SCREEN,
                        data
                    )
                },
                onAirportFavouriteClicked = { onAirportFavouriteClicked(data.airportCode) }
            )
            // The gap also follows the last card, so it sits before the trailing 16dp spacer as
            // well.
            HeightSpacer(10)
        }
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Draws one card in which the whole card is the tap target for onItemClicked, while the heart icon
 * has its own tap target drawn on top of the content.
 */
@Composable
fun FlightSearchAirportListItem(
    modifier: Modifier,
    elevation: Dp,
    data: FlightSearchAirportListItemData,
    onItemClicked: () -> Unit,
    onAirportFavouriteClicked: () -> Unit
) {
    Card(
        modifier = modifier.fillMaxWidth()
            .wrapContentHeight()
            // Clickable without a ripple indication
            .composed {
                // Remembered inside composed so each card keeps one interaction source across
                // recompositions instead of creating a new one on every pass.
                val interactionSource = remember { MutableInteractionSource() }
                clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onItemClicked() }
                )
            },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = aiWhite),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation)
    ) {
        // The Box lets the favourite icon be overlaid at the top end independently of the Row; no
        // end padding is set here, so the Row reaches the card's right edge.
        Box(
            modifier = Modifier.fillMaxWidth().padding(
                start = 14.dp,
                top = 14.dp,
                bottom = 14.dp
            )
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // One shared placeholder is shown both when loading fails (error) and when the
                // model is null (fallback).
                val placeholderPainter = painterResource(id = 2131232117)
                // A blank imageUrl gives a null model, so the fallback placeholder appears without
                // any request. Otherwise a leading slash is stripped before the path is appended
                // to the fixed base address, so "/img/a.jpg" and "img/a.jpg" give the same URL.
                // The image is a square a quarter of the screen width, for example 100dp on a
                // 400dp-wide screen; Crop fills that square and clip rounds its corners.
                AsyncImage(
                    model = if (data.imageUrl.isNotBlank()) {
                        "https://www.carrier.example/" + data.imageUrl.removePrefix("/")
                    } else {
                        null
                    },
                    contentDescription = data.cityName,
                    modifier = Modifier
                        .height((LocalConfiguration.current.screenWidthDp * 0.25).dp)
                        .width((LocalConfiguration.current.screenWidthDp * 0.25).dp)
                        .background(
                            color = Color.Unspecified,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .clip(RoundedCornerShape(8.dp)),
                    error = placeholderPainter,
                    fallback = placeholderPainter,
                    contentScale = ContentScale.Crop
                )
                // weight(1f) gives the text column all the width left after the image and its 12dp
                // start padding.
                Column(
                    modifier = Modifier.fillMaxWidth().weight(1f).padding(start = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        AppText(
                            text = data.cityName.uppercase(),
                            modifier = Modifier.weight(1f),
                            color = aiTextHeadingDark,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = AITypography.current.subTitleL2,
                            textScaling = TextScaling.Capped(1.6f)
                        )
                        // Reserves room on the right of the city name, which is cut with an
                        // ellipsis after two lines, so the text stays clear of the heart icon
                        // overlaid at the card's top end.
                        WidthSpacer(36)
                    }
                    AppText(
                        text = data.airportCode,
                        color = aiTextPrimaryRed,
                        textAlign = TextAlign.Start,
                        style = AITypography.current.popularDestinationSubHeading,
                        textScaling = TextScaling.Capped(1.6f)
                    )
                    // With both dates the text is "from - to". With only fromDate it is that
                    // single date. Without fromDate it is empty, even if toDate is set; the empty
                    // caption is still composed, so the column's 5dp spacing around it remains.
                    val dateText = if (data.fromDate.isNotEmpty() && data.toDate.isNotEmpty()) {
                        formatDateEDDMMMYY(data.fromDate) + " - " + formatDateEDDMMMYY(data.toDate)
                    } else if (data.fromDate.isNotEmpty() && data.toDate.isEmpty()) {
                        formatDateEDDMMMYY(data.fromDate)
                    } else {
                        ""
                    }
                    AppText(
                        text = dateText,
                        color = aiTextBody,
                        textAlign = TextAlign.Start,
                        style = AITypography.current.caption,
                        textScaling = TextScaling.Capped(1.6f)
                    )
                    // The label is followed by a space and the currency, then a 2dp gap and the
                    // amount in red. For example, currency "INR" and lowestAmount "4500" show the
                    // label with " INR", then 4500, exactly as given and without formatting.
                    Row {
                        AppText(
                            text = stringResource(R.string.lowest_fare_from) + " " + data.currency,
                            color = aiTextHeadingDark,
                            textAlign = TextAlign.Start,
                            style = AITypography.current.subTitleMNR,
                            textScaling = TextScaling.Capped(1.6f)
                        )
                        WidthSpacer(2)
                        AppText(
                            text = data.lowestAmount,
                            color = aiTextPrimaryRed,
                            textAlign = TextAlign.Start,
                            style = AITypography.current.subTitleMNR,
                            textScaling = TextScaling.Capped(1.6f)
                        )
                    }
                }
            }
            // Declared after the Row so it draws above the content; the 14dp end padding matches
            // the Box's 14dp start inset.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = 14.dp)
            ) {
                // A filled or outlined heart reflects data.isFavourite. clip comes before
                // clickable, so the touch feedback is circular. The icon's own clickable takes the
                // tap, so a heart tap calls onAirportFavouriteClicked rather than the card's
                // onItemClicked.
                Image(
                    painter = painterResource(
                        if (data.isFavourite) R.drawable.baseline_favorite_24
                        else R.drawable.baseline_favorite_border_24
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .zIndex(2f)
                        .clickable { onAirportFavouriteClicked() },
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}
