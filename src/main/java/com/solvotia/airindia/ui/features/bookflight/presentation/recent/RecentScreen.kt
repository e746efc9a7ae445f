/*
 * Lists the user's recent flight-booking searches, or shows an empty-state view when there are
 * none. RecentScreen keeps two pieces of remembered state: whether the delete-confirmation dialog
 * is open and which search id it targets. A long press sets both, and confirming or dismissing the
 * dialog clears both. A tap runs the item through checkDateExpired and the payBy and login checks,
 * then hands it to at most one of onItemClick or searchFlight. Deletion goes out through
 * deleteRecentSearch, so the rows on screen change only when the caller supplies a new uiState.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.recent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dialogs.AppAlertDialog
import emptystate.NoDataView
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIState
import com.solvotia.airindia.ui.features.bookflight.presentation.recent.components.RecentComponent

@Composable
fun RecentScreen(
    uiState: BookFlightUIState,
    onItemClick: (flightBookingDetails: FlightBookingDetails) -> Unit,
    searchFlight: (flightBookingDetails: FlightBookingDetails) -> Unit,
    deleteRecentSearch: (id: Int) -> Unit,
) {
    // Remembered so the scroll position survives recomposition of this screen.
    val lazyListState = rememberLazyListState()
    val context = LocalContext.current
    // A long press sets this to true, which recomposes the screen with the dialog shown above the
    // list.
    var showDeleteConfirmDialog by remember { mutableStateOf(false) }
    // 0 marks that no deletion is pending. Both dialog callbacks reset it, so a stale id is never
    // carried into the next dialog.
    var recentSearchId by remember { mutableStateOf(0) }

    if (showDeleteConfirmDialog) {
        AppAlertDialog(
            dialogTitle = stringResource(R.string.title_delete_recent_search),
            dialogText = stringResource(R.string.alert_delete_recent_search),
            confirmBtnTxt = stringResource(R.string.label_yes_caps),
            onConfirm = {
                deleteRecentSearch(recentSearchId)
                showDeleteConfirmDialog = false
                recentSearchId = 0
            },
            denyBtnTxt = stringResource(R.string.label_no),
            onDismiss = {
                showDeleteConfirmDialog = false
                recentSearchId = 0
            }
        )
    }
    // A null list and an empty list both fall through to the empty-state branch.
    if (uiState.recentFlightBookingSearches.isNullOrEmpty().not()) {
        LazyColumn(
            state = lazyListState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            userScrollEnabled = true
        ) {
            // The let supplies a non-null list to itemsIndexed.
            uiState.recentFlightBookingSearches?.let { list ->
                itemsIndexed(
                    list
                ) { index, item ->
                    val isLast = index == (list.size - 1)
                    RecentComponent(
                        item,
                        isLast,
                        onItemClick = { itemData ->
                            itemData?.let { flight ->
                                if (flight.payBy == "M") {
                                    // This changes the item object held in uiState itself, so the
                                    // zeroed third value stays on that list element for later
                                    // taps.
                                    flight.passengerDetails = flight.passengerDetails.copy(third = 0)
                                }
                                // Only an item whose date has not passed can reach searchFlight.
                                // An expired item always goes through onItemClick.
                                if (checkDateExpired(flight).not()) {
                                    // A known, non-cash ("C") payBy while logged out goes to
                                    // onItemClick rather than running the search directly.
                                    if (flight.payBy != null && flight.payBy != "C" && uiState.isUserLoggedIn
                                            .not()
                                    ) {
                                        onItemClick(flight)
                                    } else {
                                        searchFlight(flight)
                                    }
                                } else {
                                    // The past date is replaced by a single pair of nulls, so the
                                    // receiver gets the search with no usable dates.
                                    flight.selectedDates = listOf(Pair(null, null))
                                    onItemClick(flight)
                                }
                            }
                        },
                        onRecentItemLongClicked = { showDialog, id ->
                            recentSearchId = id
                            showDeleteConfirmDialog = showDialog
                        })
                }
            }
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState(), enabled = true),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            NoDataView(
                stringResource(R.string.no_recent_flight_bookings_found),
                stringResource(R.string.recent_flight_bookings_that_you_have_searched_for_will_appear_here),
                R.drawable.ic_no_recent_search
            )
        }
    }
}

/**
 * Compares the first value of the last selected-date pair with today's millis. If the details, the
 * dates or that value are missing, it falls back to 1L, which counts as expired whenever
 * getTodayMillis returns a larger value. If getTodayMillis returns null, the bound becomes 0L and
 * any positive stored date is not expired. For example, today 1,700,000,000,000 and a stored
 * 1,699,913,600,000 gives true.
 */
fun checkDateExpired(flightBookingDetails: FlightBookingDetails?): Boolean {
    return (flightBookingDetails?.selectedDates?.lastOrNull()?.first ?: 1L) < (DateUtils.getTodayMillis() ?: 0L)
}
