/*
 * Shows a bottom sheet where the user searches airports, picks one, or asks for airports near
 * their location. Typed text is kept locally and forwarded to onSearchValueChange. The list shown
 * comes from airportList while the query is blank and from uiState's filtered list otherwise.
 * Tapping the location icon toggles a flag that triggers a permission check, and the answer plus
 * the flag decide whether getLocationSpecificAirportList gets true or false. Once uiState counts
 * more than two denials, a dialog offers to open settings.
 */
package com.solvotia.airindia.ui.core.presentation

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bottomsheet.BottomSheet
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.helper.checkLocationPermissionGranted
import com.solvotia.airindia.ui.core.helper.openSettings
import com.solvotia.airindia.ui.core.location.IsLocationPermissionGrantedOrAsk
import com.solvotia.airindia.ui.core.presentation.search.components.SearchScreen
import dialog.AlertDialog
import java.lang.ref.WeakReference

@Composable
fun AirportSearchScreen(
    uiState: CoreUIState? = null,
    title: String = stringResource(R.string.search_screen_title),
    airportList: List<AirportDetails>?,
    onItemClick: (AirportDetails) -> Unit,
    onDismiss: () -> Unit,
    locationEnabled: Boolean = false,
    showLocationIcon: Boolean,
    getLocationSpecificAirportList: ((Boolean) -> Unit)? = null,
    locationDenied: () -> Unit,
    updateLocationPermissionState: () -> Unit,
    onSearchValueChange: (String) -> Unit,
    onFavouriteStatusUpdated: ((String) -> Unit)?
) {
    OnPageLoadEvent(
        pageName = "Search Airports",
    )

    // Seeded from locationEnabled only on first composition, because remember has no key, so later
    // changes to that parameter are not picked up.
    var locationIconClick by remember { mutableStateOf(value = locationEnabled) }
    // Stays null until a permission answer arrives; only a grant sets it to true, and a denial
    // resets it to null.
    var locationPermissionEnabled by remember { mutableStateOf<Boolean?>(value = null) }
    var showDeniedAlert by remember { mutableStateOf(value = false) }
    val context = WeakReference(LocalContext.current)
    var searchQuery by remember { mutableStateOf(value = "") }
    val airportListData = uiState?.overAllAirportList
    // When the overall airport list changes, the current query is sent again so the filtered
    // results are rebuilt against the new data.
    LaunchedEffect(airportListData) {
        onSearchValueChange(searchQuery)
    }
    if (locationIconClick) {
        IsLocationPermissionGrantedOrAsk(
            locationButtonClick = locationIconClick, isLocationGranted = { isGranted ->
                if (isGranted) {
                    locationPermissionEnabled = true
                    locationIconClick = true
                    updateLocationPermissionState()
                } else {
                    locationPermissionEnabled = null
                    locationIconClick = false
                    locationDenied()
                    // The alert is armed when a fresh check still reports the permission as not
                    // granted, and also when the context is no longer available.
                    showDeniedAlert = context.get()?.let { checkLocationPermissionGranted(it) } != true
                }

            })
    }
    context.get()?.let {
        if (locationIconClick) {
            checkLocationPermissionGranted(it)
        }
    }
    // Example: with permission granted and the icon on, the fetch gets true; if the icon is then
    // tapped off, the state is still true, so the second branch sends false and keeps the flag
    // off. Each effect is keyed on the flag, so it runs once per toggle.
    if (locationPermissionEnabled == true && locationIconClick) {
        LaunchedEffect(locationIconClick) {
            getLocationSpecificAirportList?.invoke(true)
        }
    } else if (locationPermissionEnabled != null) {
        LaunchedEffect(locationIconClick) {
            getLocationSpecificAirportList?.invoke(false)
            locationIconClick = false
        }
    }

    uiState?.error?.let { if (it.isNotBlank()) {
        Toast.makeText(LocalContext.current, uiState?.error, Toast.LENGTH_SHORT).show()
        // Clearing the error stops the toast from showing again on the next recomposition.
        uiState?.error = (null)
        locationIconClick = false
    } }
    // A count of 3 or more, together with a denial that armed the alert, shows the dialog; every
    // button and dismiss request closes it.
    if ((uiState?.deniedCount ?: 0) > 2 && showDeniedAlert) {
        AlertDialog(
            title = stringResource(id = R.string.permission_denied),
            message = stringResource(R.string.alert_location_message),
            confirmButtonText = stringResource(R.string.alert_go_to_settings),
            dismissButtonText = stringResource(R.string.alert_not_now),
            onDismiss = { showDeniedAlert = false },
            onConfirm = {
                context.get()?.let { openSettings(it) }
                showDeniedAlert = false
            },
            onDismissRequest = { showDeniedAlert = false })
    }
    BottomSheet(
        title = title,
        onDismiss = onDismiss
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            // A query such as "" or "  " shows the list passed in; any other text shows the list
            // filtered in uiState.
            val airportListToShow =
                if (searchQuery.isBlank()) airportList else uiState?.filteredAirportList
            SearchScreen(
                uiState = uiState,
                locationEnabled = locationEnabled,
                showLocationIcon = showLocationIcon,
                trailingIcon = R.drawable.ic_s_search,
                placeHolderText = stringResource(R.string.hint_airports_airins_dests),
                searchList = airportListToShow,
                onLocationIconClicked = { locationIconClick = !locationIconClick },
                selectedItemCallback = { airportData -> onItemClick(airportData as AirportDetails) },
                onSearchValueChange = { valuePassed ->
                    searchQuery = valuePassed
                    onSearchValueChange.invoke(valuePassed)
                },
                onFavouriteStatusUpdated = onFavouriteStatusUpdated
            )
        }
    }
}
