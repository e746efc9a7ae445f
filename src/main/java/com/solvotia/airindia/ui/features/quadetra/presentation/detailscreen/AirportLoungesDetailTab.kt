/*
 * Shows the lounges for one airport tab. It reads the airport list and the per-airport lounge pair
 * list from the shared UI state at the given index, and writes the selected airport and page back
 * into that state. It then shows either a scrollable header followed by one card per lounge, or a
 * message view. The state writes happen during composition, so each recomposition of this tab sets
 * its own index as the selected one again. The navigation callback is handed unchanged to every
 * lounge card.
 */
package com.solvotia.airindia.ui.features.quadetra.presentation.detailscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.flight.NoDataView
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.quadetra.core.models.detail.LoungeDetail
import com.solvotia.airindia.ui.features.quadetra.presentation.QuadeTraRoute
import com.solvotia.airindia.ui.features.quadetra.presentation.QuadeTraUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBackgroundDefault
import com.solvotia.airindia.ui.ui.theme.aiBlackSubTitle
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark

@Composable
fun AirportLoungesDetailTab(
    index: Int = 0,
    uiState: QuadeTraUIState,
    quadetraDetailsNavigation: ((QuadeTraRoute, Any?) -> Unit)? = null,
) {
    // May be null, and then no airport is selected for this tab.
    val airports = uiState.loungeAirport

    // Index must lie within the airport list when that list is present, because List.get throws
    // for an out-of-range position; the header below reads this value back.
    uiState.selectedAirport = airports?.get(index)
    // Recorded alongside the airport so other readers of the state know which tab was composed
    // last.
    uiState.selectedPage = index

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(aiBackgroundDefault),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,

        ) {


        // Each element pairs a lounge list with a second value; only the first half is used in
        // this tab.
        val lounges = uiState.loungeDetailsListPair

        // The size check keeps an empty pair list from being indexed. An empty list, or an empty
        // lounge list at this index (an airport without lounges, or a failed fetch), falls
        // through to the message view.
        val selectedLounges = if (lounges != null && lounges.size > 0) {
            uiState.loungeDetailsListPair?.get(index)?.first
        } else null

        // Treats a null result (no pair list, or a null lounge list at this index) the same as an
        // empty list.
        if (!selectedLounges.isNullOrEmpty()) {


            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .fillMaxHeight(1f)
                    .padding(horizontal = 24.dp),
                contentPadding = PaddingValues(vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {
                // The header is the first lazy item, so it scrolls away together with the cards
                // rather than staying pinned.
                item {

                    Column(
                        modifier = Modifier
                            .fillMaxWidth(fraction = 1f)
                            .wrapContentHeight()
                            .padding(bottom = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.lounges_at),
                            style = AITypography.current.bodyXS,
                            color = aiBlackSubTitle
                        )

                        // City with airport code, then country
                        Column(
                            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // This is the airport stored above. A null airport, or null fields,
                            // turn each part into a dash, so the title reads "- (-)".
                            val airportDetail = uiState.selectedAirport
                            // For a city "Delhi" with code "DEL" this shows "DELHI (DEL)".
                            Text(
                                text = (airportDetail?.airportCity?.uppercase() ?: "-") + " (${airportDetail?.airportCode ?: "-"})",
                                style = AITypography.current.subTitleM,
                                color = aiTextHeadingDark
                            )
                            Text(
                                text = airportDetail?.countryName?:"-",
                                style = AITypography.current.subTitleSN,
                                color = aiTextBody
                            )
                        }
                    }
                }
                // Reads the same element as the emptiness check above, so in this branch it is
                // already known to be a non-empty list.
                if (uiState.loungeDetailsListPair?.get(index)?.first != null) {
                    // The cast gives items the element type that LoungeDetailCard takes.
                    items(
                        uiState.loungeDetailsListPair?.get(index)?.first as List<LoungeDetail>
                    ) { lounge ->
                        LoungeDetailCard(lounge, quadetraDetailsNavigation)
                    }
                }
            }
        } else {

            val heading: String
            val subHeading: String
            // The error flag picks the texts: an error shows the "something wrong, try again"
            // pair, and otherwise the "no lounge available" pair is shown.
            if (uiState.isError ) {
                heading = stringResource(R.string.something_wrong)
                subHeading = stringResource(R.string.please_try_again)
            } else {
                heading = stringResource(R.string.no_lounge_available)
                subHeading = stringResource(R.string.currently_no_lounge_is_available)

            }
            NoDataView(heading, subHeading, 2131231386)


        }




    }
}
