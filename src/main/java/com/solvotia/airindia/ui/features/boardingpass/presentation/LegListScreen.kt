/*
 * Shows the trip legs as a scrollable column of cards, one per TripData, each with its departure
 * date reformatted for display. Tapping a card passes that leg to the boarding pass navigation
 * callback and then calls aemClick. A back press is intercepted only when an external my-trip
 * callback is supplied.
 */
package com.solvotia.airindia.ui.features.boardingpass.presentation

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import app.mytrip.interactor.BackNavRoute
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.boardingpass.core.models.TripData
import com.solvotia.airindia.ui.features.boardingpass.presentation.components.TripItem

@Composable
fun LegListScreen(
    modifier: Modifier = Modifier,
    tripList: List<TripData>,
    boardingPassNavigation: ((route: BoardingPassRoute, passNavData: Any?) -> Unit)? = null,
    myTripExternalNavigation: ((route: BackNavRoute, passNavData: Any?) -> Unit)? = null,
    aemClick: () -> Unit
) {
    // Both painters are resolved once per composition and shared by every card instead of being
    // loaded per item.
    val arrowIcon = painterResource(id = R.drawable.divider_arrow)
    val placeholderImage = painterResource(id = R.drawable.image_placeholder)
    val context: Context = LocalContext.current

    // The presence of myTripExternalNavigation only decides whether back is intercepted. The
    // handler itself goes to MY_TRIP with no data through boardingPassNavigation, so a null
    // boardingPassNavigation makes the press do nothing.
    if (myTripExternalNavigation != null) {
        BackHandler {
            boardingPassNavigation?.invoke(
                BoardingPassRoute.MY_TRIP,
                null
            )
        }
    }


    LazyColumn(
        modifier = modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth(),
        contentPadding = PaddingValues(0.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Each card reformats leg.departureDate through DateUtils with the two patterns given
        // here.
        items(
            tripList,
        ) { tripData ->
            val formattedString = DateUtils.convertTimestampToString(
                tripData.leg.departureDate,
                "dd MMM yyyy, HH:mm",
                "yyyyMMddHHmmss"
            )
            // A null result from the date conversion shows as an empty date instead of failing.
            TripItem(
                departureAirport = tripData.leg.departureCode,
                destinationAirport = tripData.leg.arrivalCode,
                date = formattedString ?: "",
                dividerIcon = arrowIcon,
                backgroundImageUrl = tripData.backgroundImageURL,
                backgroundPlaceholder = placeholderImage,
                onClick = {
                    //Navigate to journey
                    if (tripData.leg.journeyElementIds != null) {
                        // Journey element ids take priority when both id sets exist. Only the
                        // chosen set is passed and the other stays null, while the leg is always
                        // attached.
                        boardingPassNavigation?.invoke(
                            BoardingPassRoute.BOARDING_PASS,
                            BoardingPassNavData(
                                journeyIds = tripData.leg.journeyElementIds,
                                boardingPassIds = null,
                                leg = tripData.leg
                            )
                        )
                    } else if (tripData.leg.boardingPassIds != null) {
                        // With neither id set present nothing is navigated, yet aemClick still
                        // runs on every tap.
                        boardingPassNavigation?.invoke(
                            BoardingPassRoute.BOARDING_PASS,
                            BoardingPassNavData(
                                journeyIds = null,
                                boardingPassIds = tripData.leg.boardingPassIds,
                                leg = tripData.leg
                            )
                        )
                    }
                    aemClick()
                }
            )
        }

    }
}
