/*
 * Renders one entry of the home screen's discover-destinations list, picked by index from items,
 * as either a trip card or a destination card. Trip cards are drawn by MyTripMandapaCardNew, with
 * one action object per button, each wrapping the context and a callback from the constructor.
 * Other cards show the destination image with its title and city. When a popular-destination fare
 * matches the card's target airport, they also show a formatted starting price, and a tap runs
 * HomeNoRippleClickAction. Both kinds share the constructor's height and a width taken from the
 * screen width.
 */
package com.solvotia.airindia.ui.features.home.presentation

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.Dimens
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinationCardType
import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinationsData
import com.solvotia.airindia.ui.features.home.core.models.MyTripMandapaCardData
import com.solvotia.airindia.ui.features.flightstatus.core.models.FlightStatusDeepLinkData
import com.solvotia.airindia.ui.features.home.presentation.components.MyTripMandapaCardNew
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiButtonPrimaryBackground
import com.solvotia.airindia.ui.ui.theme.aiWhite

import java.text.NumberFormat


/**
 * Holds the data and callbacks for the whole list, while each invoke call draws only the entry at
 * the index it receives.
 */
class HomeItemsContent(
    private val items: List<Any>,
    private val uiState: HomeUIState,
    private val cardHeight: Float,
    private val homeExternalNavigation: (HomeRoute, Any?) -> Unit,
    private val context: Context,
    private val gotoFlightStatus: (FlightStatusDeepLinkData) -> Unit,
    private val homeNavigation: (HomeRoute, Any?) -> Unit,
    private val onBaggageTrackerClicked: (MyTripMandapaCardData.MandapaBaggageTrackerData) -> Unit,
) {
    /**
     * Takes a LazyItemScope and an item index, the same shape as a lazy list's per-item content,
     * and the index alone selects what is drawn.
     */
    @Composable
    operator fun invoke(
        p1: LazyItemScope,
        p2: Int,
    ) {
        // Every entry of items must be a DiscoverDestinationsData and p2 must be in range, or the
        // cast throws ClassCastException or the lookup throws IndexOutOfBoundsException.
        val discoverDestinationResponse = items[p2] as DiscoverDestinationsData
        // Fare whose destination airport matches this card's target airport
        val fareData = uiState.popularDestinationFareResponse?.data?.find { it.destination?.airportCode == discoverDestinationResponse.discoverDestinationApiData?.toAirport }
        val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()
        // Width is the screen width minus 48 dp, so a 411 dp screen gives a 363 dp card, and both
        // card kinds use it.
        val cardWidth = (screenWidthDp - 48)
        // fareData is looked up for every entry, but only the destination-card branch below reads
        // it.
        if (discoverDestinationResponse.cardType == DiscoverDestinationCardType.TripCard) {
            // Card taps go to homeExternalNavigation with this entry, flight status goes to
            // gotoFlightStatus, boarding pass and check-in go to homeNavigation, and baggage goes
            // to onBaggageTrackerClicked.
            MyTripMandapaCardNew(
                data = discoverDestinationResponse.myTripMandapaCardData,
                modifier = Modifier
                    .height(cardHeight.dp)
                    .width(cardWidth.dp)
                ,
                onCardClick = HomeUITripDetailAction(
                    homeExternalNavigation,
                    discoverDestinationResponse,
                ),
                onFlightStatusClicked = HomeUIFlightStatusAction(
                    context,
                    gotoFlightStatus,
                ),
                onBoardingPassClicked = HomeUIBoardingPassAction(context, homeNavigation),
                onCheckInClicked = HomeUICheckInAction(
                    context,
                    homeNavigation,
                ),
                onBaggageTrackerClicked = HomeUIBaggageTrackerAction(
                    context,
                    onBaggageTrackerClicked,
                ),
            )
        } else {
            // with(ExtensionFunctions) brings noRippleClickable into scope, and a tap runs
            // HomeNoRippleClickAction with this entry and its matched fare, which may be null.
            Card(
                modifier =
                    with(ExtensionFunctions) {
                        Modifier
                            .height(cardHeight.dp)
                            .width(cardWidth.dp)
                            .noRippleClickable(
                                HomeNoRippleClickAction(
                                    item = discoverDestinationResponse,
                                    context = context,
                                    homeNavigation = homeNavigation,
                                    homeExternalNavigation = homeExternalNavigation,
                                    fareData = fareData,
                                )::invoke,
                            )
                    },
                shape = RoundedCornerShape(Dimens.BORDER_RADIUS_MEDIUM),
            ) {
                Box(contentAlignment = Alignment.TopStart) {
                    // Coil loads the URL that AIUtils.getImageUrl builds from the mobile image
                    // path, and the triparrow drawable shows while loading, on failure and for a
                    // null model. FillBounds stretches the image without keeping its aspect ratio.
                    AsyncImage(
                        model =
                            AIUtils.getImageUrl(discoverDestinationResponse.discoverDestinationApiData?.image?.mobileImage?.path),
                        contentDescription = "",
                        placeholder =
                            painterResource(
                                id = R.drawable.triparrow,
                            ),
                        error =
                            painterResource(
                                id = R.drawable.triparrow,
                            ),
                        fallback =
                            painterResource(
                                id = R.drawable.triparrow,
                            ),
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.FillBounds,
                    )
                    // The text block is pinned to the bottom-left of the Box, inset 24 dp from
                    // start, end and bottom, so it sits over the lower part of the image.
                    Column(
                        modifier =
                            Modifier
                                .padding(
                                    start = 24.dp,
                                    end = 24.dp,
                                    bottom = 24.dp,
                                ).align(Alignment.BottomStart),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // A missing title shows as an empty string, and a long one is cut to one
                        // line with an ellipsis.
                        Text(
                            text = discoverDestinationResponse.discoverDestinationApiData?.title ?: "",
                            style = AITypography.current.overLineN,
                            color = aiButtonPrimaryBackground,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        // Kotlin's uppercase() does not depend on the device locale, and a null
                        // city shows as empty.
                        Text(
                            text = discoverDestinationResponse.discoverDestinationApiData?.city?.uppercase() ?: "",
                            style = AITypography.current.h4,
                            color = aiWhite,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                            // Without a matching fare the row has no children and adds only its 8
                            // dp top padding.
                            if(fareData != null) {
                                Text(
                                    text = stringResource(id = R.string.starting_from),
                                    modifier = Modifier.align(Alignment.CenterVertically),
                                    style = AITypography.current.subTitleMNR,
                                    color = aiWhite,
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                // The text is the currency, a space, then the amount, so currency
                                // "EUR" with total "12345.5" gives "EUR 12,345.5" in an English
                                // locale.
                                Text(
                                    text =
                                        buildString {
                                            // A null currency leaves the text starting with the
                                            // space.
                                            append(fareData.price?.currency ?: "")
                                            append(" ")
                                            // A null or blank total appends nothing, and a total
                                            // that does not parse as a number, such as "on
                                            // request", is shown as it is.
                                            append(
                                                try {
                                                    // Grouped number format when the total parses, raw text otherwise
                                                    fareData.price?.total?.takeIf { it.isNotBlank() }?.let { total ->
                                                        total.toDoubleOrNull()?.let { amount ->
                                                            val numberFormat =
                                                                NumberFormat.getNumberInstance()
                                                                    .apply {
                                                                        // Grouping inserts thousands separators, so 1234567
                                                                        // becomes "1,234,567".
                                                                        isGroupingUsed = true
                                                                    }
                                                            // The number instance follows the device's default
                                                            // locale, so 12345.5 prints as "12,345.5" in English
                                                            // and "12.345,5" in German. Three fraction digits
                                                            // are kept at most, so 1234.56789 gives "1,234.568".
                                                            numberFormat.format(amount)
                                                        } ?: total
                                                    } ?: ""
                                                } catch (e: NumberFormatException) {
                                                    fareData.price?.total
                                                },
                                            )
                                        },
                                    modifier = Modifier.align(Alignment.CenterVertically),
                                    style = AITypography.current.subTitleMNR,
                                    color = aiWhite,
                                )
                            }
                        }
                    }
                }
            }
        }
        // The spacer comes after either branch, so every entry ends with a 16 dp wide spacer.
        Spacer(modifier = Modifier.width(16.dp))
    }
}
