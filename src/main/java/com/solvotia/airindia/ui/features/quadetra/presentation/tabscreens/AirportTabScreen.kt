/*
 * Shows an airport list as tappable cards for a lounge finder tab, or an empty-state view when the
 * list is null or empty. On the page named "Lounge Finder Nearest" it also asks for location
 * permission and reports the result to the caller through isLocationPermissionGranted. A tap logs
 * a link click, then navigates to lounge details with the tapped airport. A long click is
 * forwarded to onRecentAirportItemLongClicked. The local askLocationPermission flag is shared by
 * the permission prompt and the denied-location view's retry action.
 */
package com.solvotia.airindia.ui.features.quadetra.presentation.tabscreens

import analytics.trackLinkClick
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.helper.checkLocationPermissionGranted
import com.solvotia.airindia.ui.core.location.IsLocationPermissionGrantedOrAsk
import com.solvotia.airindia.ui.features.quadetra.presentation.LocationDeniedUI
import com.solvotia.airindia.ui.features.quadetra.presentation.QuadeTraRoute
import com.solvotia.airindia.ui.features.quadetra.presentation.QuadeTraUIState
import com.solvotia.airindia.ui.features.quadetra.presentation.components.AirportItemCard
import nodata.NoDataView

/**
 * navigation and onRecentAirportItemLongClicked may be null, and then their gestures do nothing
 * beyond tracking; uiState is read only for its locationDenied count.
 */
@Composable
fun AirportTabScreen(
    emptyDataMessage: String,
    list: List<AirportDetails>?,
    navigation: ((QuadeTraRoute, Any) -> Unit)? = null,
    pageName: String,
    onRecentAirportItemLongClicked: ((Boolean, String) -> Unit)? = null,
    uiState: QuadeTraUIState,
    goToSettings: () -> Unit,
    isLocationPermissionGranted: (Boolean) -> Unit,
) {
    OnPageLoadEvent(pageName = pageName)
    // Starts true so the prompt is composed on first entry; remember keeps the flag across
    // recompositions.
    var askLocationPermission by remember { mutableStateOf(true) }
    val context = LocalContext.current
    // Matches the exact page name string, so other tabs never prompt for location.
    if (askLocationPermission && pageName == "Lounge Finder Nearest") {
        IsLocationPermissionGrantedOrAsk(locationButtonClick = true, isLocationGranted = remember(
            isLocationPermissionGranted
        ) {
            { granted: Boolean ->
                isLocationPermissionGranted(granted)
                // Storing the answer removes the prompt from composition once the user responds;
                // after a denial it only returns when the retry action sets the flag back to true.
                askLocationPermission = granted
            }
        })
    }
    // This check runs on every recomposition while permission is held, so the caller can receive
    // true many times and must tolerate repeats.
    if (checkLocationPermissionGranted(context) && pageName == "Lounge Finder Nearest") {
        isLocationPermissionGranted(true)
    }
    // The negated isNullOrEmpty guarantees a non-null, non-empty list, which makes the list!!
    // below safe to evaluate.
    if (list.isNullOrEmpty().not()) {
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth(1f)
                .navigationBarsPadding(),
            contentPadding = PaddingValues(vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = {
                items(list!!) { airportDetails ->
                    AirportItemCard(

                        onAirportItemClicked = {
                            val elementId = if (pageName == "Lounge Finder Nearest") {
                                "Lounge Finder Nearest - Detail Click"
                            } else if (pageName == "Lounge Finder Recent") {
                                "Lounge Finder Recent - Detail Click"
                            } else ""
                            trackLinkClick(pageName, elementId, null, null)
                            if(navigation != null) {
                                // With navigation null the tap is only tracked; page names other
                                // than the two lounge finder pages log an empty element id.
                                navigation(
                                    QuadeTraRoute.LOUNGE_FINDER_DETAILS,
                                    airportDetails
                                )
                            }
                        }, details = airportDetails, onAirportItemLongClicked = remember(
                            onRecentAirportItemLongClicked
                        ) {
                            { isLongClicked: Boolean, airportCode: String ->
                                onRecentAirportItemLongClicked?.invoke(isLongClicked, airportCode)
                            }
                        }
                    )
                }
            })
    } else {
        // The denied view needs at least one recorded denial and a caller message equal to the
        // airport_not_found resource text; for example, locationDenied 0 or any other message
        // falls through to NoDataView.
        if (uiState.locationDenied >= 1 && emptyDataMessage == stringResource(R.string.airport_not_found)) {
            LocationDeniedUI(
                title = stringResource(R.string.location_access_for_tailored),
                description = stringResource(R.string.location_access_for_results),
                icon = R.drawable.no_location_access,
                goToSettings = remember(goToSettings) {
                    {
                        goToSettings()
                    }
                },
                askPermission = remember {
                    {
                        // Setting the flag back to true makes the prompt branch above compose
                        // again on the next recomposition.
                        askLocationPermission = true
                    }
                },
                deniedCount = uiState.locationDenied
            )
        } else {
            // The generic empty state uses a fixed title and shows the caller's emptyDataMessage
            // as its body.
            NoDataView(
                stringResource(R.string.no_information_found),
                emptyDataMessage,
                R.drawable.icon_no_search_results
            )
        }
    }
}
