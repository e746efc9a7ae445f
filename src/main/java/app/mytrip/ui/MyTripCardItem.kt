/*
 * Adds one past-trip card per trip to a lazy list. Nullable fields become empty strings, and every
 * card calls the caller's lambdas with that card's own data. The label comes from the bound leg
 * count. View Trip logs a link click before handing over tripsData. The card action sends the trip
 * type with departure and arrival code pairs, and sends nothing for other or unresolved trip
 * types.
 */
package app.mytrip.ui

import analytics.trackLinkClick
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.res.stringResource
import app.ui.flight.tripCard
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.core.helper.enums.getTripType
import com.solvotia.airindia.ui.features.mytrip.core.models.CustomTripDataNew
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripCardData
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripState
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData

/**
 * Adds a trip card for each trip of the My Trip list.
 */
internal fun LazyListScope.myTripCardItems(
    trips: List<MyTripCardData>,
    tripLabels: List<Any>,
    tripState: MyTripState,
    onViewTripsClick: () -> Unit,
    onTripDataClick: (MyTripCardData, CustomTripDataNew?) -> Unit,
    context: Context,
    onViewTrip: (TripsData?) -> Unit,
    onCardAction: (Any?) -> Unit,
) {
    // No key is given, so cards are identified by position, and tripLabels, tripState and
    // onViewTripsClick are shared by every card.
    items(trips) { data ->
        tripCard(
            fromCity = data.arrivalCityName.orEmpty(),
            departureDate = data.departureDate.orEmpty(),
            tripType = data.tripType.orEmpty(),
            paxCount = data.paxCount.orEmpty(),
            pnr = data.pnr.orEmpty(),
            fromAirportCode = data.departureCode.orEmpty(),
            toAirportCode = data.arrivalCode.orEmpty(),
            label = if (data.legsOfBoundCount != null && (data.legsOfBoundCount ?: 2) == 1) {
                // Only a count of exactly 1 gets the one-way title, and a null count goes to the
                // else branch.
                stringResource(R.string.one_way_journey_title)
            } else {
                // Shows stops as legs minus one, so 3 legs gives 2 and a null count is taken as 2
                // legs, giving 1.
                stringResource(
                    R.string.multi_city_legs_with_stops_format,
                    (data.legsOfBoundCount ?: 2) - 1
                )
            },
            imageUrl = data.img ?: "",
            checkInStatus = data.checkInStatus,
            customTripDataNew = data.customTripDataNew,
            onFlightDetailClick = { customTripData ->
                onTripDataClick(data, customTripData)
            },
            onViewTripClick = {
                // Track the view trip click
                trackLinkClick(
                    screenName = "My Trip - Past",
                    linkName = "Past Trip - View Trip",
                    null,
                    null
                )
                onViewTrip(data.tripsData)
            },
            isPastTrip = true,
            disableViewTripButton = data.disableViewTrip,
            onCardAction = {
                val airportList = mutableListOf<Pair<String?, String?>>()
                when (data.tripType?.getTripType()) {
                    // Single-bound types send just the card's own departure and arrival codes as
                    // one pair.
                    TripType.ONE_WAY, TripType.ROUND_TRIP -> {
                        airportList.add(
                            Pair(
                                data.departureCode,
                                data.arrivalCode
                            )
                        )
                        // The payload is a Pair of the TripType and the airport list, passed as
                        // Any? for the caller to unpack.
                        onCardAction(Pair(data.tripType?.getTripType(), airportList))
                    }
                    TripType.MULTI_CITY -> {
                        // Adds one pair per bound in boundsList order, and with no tripsData or
                        // bounds the empty list is still sent.
                        data.tripsData?.boundsList?.forEach { bound ->
                            airportList.add(
                                Pair(
                                    bound.departureCode,
                                    bound.arrivalCode
                                )
                            )
                        }
                        onCardAction(Pair(data.tripType?.getTripType(), airportList))
                    }

                    else -> {}
                }

            },
            lstOfActionData = tripLabels,
            tripState = tripState,
            onViewTripsClick = onViewTripsClick,
            isTTTPnr = data.tripsData?.myTripData?.isTTTPnr ?: false
        )
    }
}
