/*
 * Renders the baggage tracking results for either a booking lookup (PnrData) or a bag-tag lookup
 * (TagData): a journey header, a bag count, one row per bag and a tracking-details sheet for the
 * tapped bag. The composable holds no screen data of its own. It reads data and uiState and
 * reports changes back through setBaseUIState, setBaggageTrackerUIState, onRefreshCall and the
 * route-listening callbacks. Remembered local state records the selected tag, whether the sheet is
 * open, and the refresh request to replay from it. A bag tap fills that state and calls
 * startListeningRoutes; dismissing the sheet calls stopListeningRoutes and clears it, so the two
 * calls come in pairs.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import banner.IconTextBanner
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.toBaggageTrackerTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request.GetBagTagDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerUIData
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.FlightData
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.getBaggageClaimBeltNumberData
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.getFirstAIFlight
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.getFlightNumbersPnr
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.getFlightNumbersTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.getPassengersSortedByBaggageCount
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.getTotalBagTagsCount
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.getValidTags
import com.solvotia.airindia.ui.features.baggagetracker.presentation.components.AllBagsCount
import com.solvotia.airindia.ui.features.baggagetracker.presentation.components.BaggageDetailsBasedOnBoundItem
import com.solvotia.airindia.ui.features.baggagetracker.presentation.components.BaggageItemListAccordion
import com.solvotia.airindia.ui.features.baggagetracker.presentation.components.BaggageListItem
import com.solvotia.airindia.ui.features.baggagetracker.presentation.components.TrackingDetailsBottomSheet
import com.solvotia.airindia.ui.features.baggagetracker.presentation.state.BaggageTrackerListingState
import com.solvotia.airindia.ui.features.home.domain.model.BaggageClaimBeltNumber
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AiGreyG50
import com.solvotia.airindia.ui.ui.theme.AiWhite
import toolbar.IconButtonBack

/**
 * Header and row contents branch on the runtime type of data, and a null or other subtype shows an
 * empty header and a count of 0. onRefreshCall takes a request plus a flag that is true for the
 * tag flow and false for the PNR flow. isFromDeepLink is declared with a default of false.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun BaggageTrackerListingScreen(
    setBaseUIState: (BaseUIState) -> Unit,
    baseUIState: BaseUIState,
    uiState: BaggageTrackerListingState,
    onBackClick : () -> Unit,
    onRefreshCall: (GetBagTagDetailsRequest, Boolean) -> Unit,
    setBaggageTrackerUIState: (BaggageTrackerListingState) -> Unit,
    startListeningRoutes: (String, Boolean) -> Unit,
    stopListeningRoutes: () -> Unit,
    data: BaggageTrackerUIData?,
    isFromDeepLink : Boolean = false
) {
    val context = LocalContext.current
    // remember keeps only the value from the first composition, so later changes to
    // uiState.selectedTagRefreshed do not reach this variable; only the two bag-click handlers
    // reassign it.
    var selectedTag by remember { mutableStateOf(uiState.selectedTagRefreshed) }
    var showTrackingDetailsBottomSheet by remember { mutableStateOf(false) }

    // Recomputed on every recomposition, so the analytics page name below follows the current type
    // of data.
    val isTagFlow = data is BaggageTrackerUIData.TagData
    // These three values are captured when a bag is tapped so the open sheet can show that bag's
    // belt info and replay its exact refresh request through the right flow.
    var selectedTagBaggageBeltInfo by remember { mutableStateOf<BaggageClaimBeltNumber?>(null) }
    var baggageTagRefreshRequest by remember { mutableStateOf<GetBagTagDetailsRequest?>(null) }
    var baggageTagRefreshRequestIsFromBaggageTagFlow by remember { mutableStateOf(false) }

    // Set to the tag number of the request when a refresh is started from the sheet, and reset to
    // null when the sheet is dismissed.
    var refreshCalledBagTagId by remember { mutableStateOf<String?>(null) }

    // With the key Unit this runs once while the screen stays in composition. The copy is taken
    // from baseUIState as it was at that moment, so other fields keep those values.
    LaunchedEffect(Unit) {
        setBaseUIState(
            baseUIState.copy(
                loading = false,
                statusBarColor = AiWhite,
                bottomNavigationVisibility = false
            )
        )
    }

    val backAction = {
        onBackClick()
    }
    // System back goes through the same onBackClick as the toolbar button, so both exits behave
    // the same way.
    BackHandler(onBack = backAction)

    // When data is null, isTagFlow is false, so the PNR page name is the one reported.
    val screenName = if (isTagFlow) "Track Baggage - TAG Details" else "Track Baggage - PNR Details"
    OnPageLoadEvent(pageName = screenName)

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AiGreyG50)
                .systemBarsPadding()
        ) {
            IconButtonBack(
                icon = 2131231569,
                title = stringResource(2131888229).uppercase(),
                onClick = { onBackClick() },
            )
            // weight(1f) gives this scrolling column the height left under the toolbar, so the
            // toolbar stays fixed while the bag content scrolls.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .background(AiGreyG50)
                    .verticalScroll(rememberScrollState())
            ) {
                IconTextBanner(2131231723, stringResource(2131886289))
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 24.dp, end = 24.dp)
                ) {
                    // Only the journey header depends on this branch; the count, the rows and the
                    // note below are still laid out for every case.
                    when (data) {
                        is BaggageTrackerUIData.PnrData -> {
                            val pnrData = data
                            val headings = data.boundData.flights
                            // The leg with the lowest order gives the origin and the leg with the
                            // highest order gives the destination, so the header spans the whole
                            // journey. For example, legs AAA→BBB (order 1) and BBB→CCC (order 2)
                            // show AAA to CCC.
                            val minOrderFlight = (headings.minByOrNull {
                                it.flight.order
                            })
                            val minOrderFlightOrigin = (minOrderFlight?.originAirport?.airportCode)
                            val maxOrderFlight = (headings.maxByOrNull {
                                it.flight.order
                            })
                            val maxOrderFlightDestination = (maxOrderFlight?.destinationAirport?.airportCode)

                            // Departure date and carrier come from the lowest-order leg. When
                            // there are no flights, minOrderFlight is null and the header is
                            // hidden through isVisible.
                            val flightDate = minOrderFlight?.flight?.departureDate
                            val flightNumberPNR = headings.getFlightNumbersPnr()
                            val airlineCodePNR = minOrderFlight?.flight?.marketingCarrierCode

                            BaggageDetailsBasedOnBoundItem(
                                pnrNumber = pnrData.pnrNumber,
                                isVisible = minOrderFlight != null,
                                originAirportCode = minOrderFlightOrigin,
                                destinationAirportCode = maxOrderFlightDestination,
                                departureDate = flightDate,
                                flightNumberList = flightNumberPNR,
                                marketingCarrierCode = airlineCodePNR,
                                passengerCount = pnrData.boundData.paxList.size,
                                totalBaggageCount = pnrData.boundData.paxList.getTotalBagTagsCount(),
                                baggageBeltNumberData = pnrData.boundData.getBaggageClaimBeltNumberData()
                            )
                        }

                        is BaggageTrackerUIData.TagData -> {
                            val tagData = data
                            // The header uses only the flights of the first valid tag. A leg whose
                            // flight or order is null counts as order 0, so it sorts as the
                            // earliest leg.
                            val listValidTags = (data.tagData.tagsList ?: emptyList()).getValidTags()
                            val firstTag = listValidTags.firstOrNull()
                            val headingFlights = firstTag?.flights
                            val minOrderFlight = headingFlights?.minByOrNull {
                                it.flight?.order ?: 0
                            }
                            val maxOrderFlight = headingFlights?.maxByOrNull {
                                it.flight?.order ?: 0
                            }
                            val flightNumbersTag = (headingFlights ?: emptyList()).getFlightNumbersTag()
                            val minOrderFlightOrigin = (minOrderFlight?.originAirport?.airportCode)
                            val maxOrderFlightDestination = (maxOrderFlight?.destinationAirport?.airportCode)

                            // In the tag flow the header gets passengerCount null and uses
                            // scheduledDepartureDate, whereas the PNR branch passes departureDate.
                            // It is shown only when the first valid tag has at least one flight.
                            BaggageDetailsBasedOnBoundItem(
                                isVisible = !headingFlights.isNullOrEmpty(),
                                originAirportCode = minOrderFlightOrigin,
                                destinationAirportCode = maxOrderFlightDestination,
                                departureDate = minOrderFlight?.flight?.scheduledDepartureDate,
                                flightNumberList = flightNumbersTag,
                                marketingCarrierCode = minOrderFlight?.flight?.marketingCarrierCode,
                                passengerCount = null,
                                totalBaggageCount = tagData.tagData.tagsList.size,
                                baggageBeltNumberData = tagData.getBaggageClaimBeltNumberData()
                            )
                        }

                        else -> {
                            // An empty placeholder, so a null or other data type renders no
                            // header.
                            Box {
                            }
                        }
                    }

                    Spacer(modifier = Modifier.padding(top = 24.dp))

                    // In the PNR flow the count is the sum of bag tags across all passengers. In
                    // the tag flow it is every entry in tagsList, including entries that are not
                    // turned into rows below.
                    AllBagsCount(
                        bagCount = when (data) {
                            is BaggageTrackerUIData.PnrData -> { data.boundData.paxList.getTotalBagTagsCount() }
                            is BaggageTrackerUIData.TagData -> { data.tagData.tagsList.size }
                            else -> {
                                // Used when data is null or another subtype.
                                0
                            }
                        }
                    )

                    Spacer(modifier = Modifier.padding(top = 10.dp))

                    if(data is BaggageTrackerUIData.PnrData) {
                        // Computed once per recomposition and shared by every row's launchedEffect
                        // and refreshRequest in this flow.
                        val firstAIFlight = data.boundData.getFirstAIFlight()
                        // Rows are grouped by passenger, most bags first. count is zero-based,
                        // hence count+1 for the displayed position. A tap stores the tag in shared
                        // and local state, opens the sheet, takes the belt info from that
                        // passenger's tag data, keeps the row's request with the flag false and
                        // starts listening on tag.id. A row refreshes itself only when a first AI
                        // flight exists. Its request is built from that flight, with an empty
                        // string for each missing code, number or converted date.
                        BaggageItemListAccordion(
                            passengers = data.boundData.paxList.getPassengersSortedByBaggageCount(),
                        ) { extraBottomPadding, tag, tagData, count ->
                            BaggageListItem(
                                modifier = Modifier.fillMaxWidth().then(extraBottomPadding),
                                currentIndex = count+1,
                                baggageTrackerUITag = tag,
                                onBaggageItemClicked = { getBagRequest, _ ->
                                    setBaggageTrackerUIState(uiState.copy(selectedTagRefreshed = tag))
                                    selectedTag = tag
                                    showTrackingDetailsBottomSheet = true
                                    selectedTagBaggageBeltInfo = tagData.getBaggageClaimBeltNumberData()
                                    baggageTagRefreshRequest = getBagRequest
                                    baggageTagRefreshRequestIsFromBaggageTagFlow = false
                                    startListeningRoutes(tag.id, true)
                                },
                                launchedEffect = { request ->
                                    if (firstAIFlight != null) onRefreshCall(request, false)
                                },
                                refreshRequest = {
                                    firstAIFlight.let { aiFlight ->
                                        GetBagTagDetailsRequest(
                                            tag.tag,
                                            aiFlight?.flight?.operatingCarrierCode ?: "",
                                            aiFlight?.flight?.flightNumber ?: "",
                                            DateUtils.convertTimestampToString(
                                                aiFlight?.flight?.departureDate,
                                                "yyyy-MM-dd",
                                                "yyyy-MM-dd HH:mm:ss"
                                            ) ?: "",
                                            true,
                                            tag.connectedId ?: ""
                                        )
                                    }
                                }
                            )
                        }
                    } else if(data is BaggageTrackerUIData.TagData) {
                        // index runs over the whole tagsList, so skipped entries still use up
                        // numbers. If the second of three entries has no connectedId, the rows
                        // read 1 and 3.
                        data.tagData.tagsList.forEachIndexed { index, bagTagDetailsResult ->
                            val baggageTag = bagTagDetailsResult.toBaggageTrackerTag()
                            // A non-blank connectedId is required here, which is why connectedId!!
                            // in refreshRequest holds. Requests in this flow take carrier, flight
                            // number and date from the tag group rather than from the tag's own
                            // flights, and rows refresh with the flag true without a flight check.
                            if(baggageTag != null && !baggageTag.connectedId.isNullOrBlank()) {
                                BaggageListItem(
                                    currentIndex = index+1,
                                    baggageTrackerUITag = baggageTag,
                                    onBaggageItemClicked = { getBagRequest, _ ->
                                        setBaggageTrackerUIState(uiState.copy(selectedTagRefreshed = baggageTag))
                                        selectedTag = baggageTag
                                        showTrackingDetailsBottomSheet = true
                                        selectedTagBaggageBeltInfo = bagTagDetailsResult.getBaggageClaimBeltNumberData()
                                        baggageTagRefreshRequest = getBagRequest
                                        baggageTagRefreshRequestIsFromBaggageTagFlow = true
                                        startListeningRoutes(baggageTag.id, true)
                                    },
                                    launchedEffect = { request ->
                                        onRefreshCall(request, true)
                                    },
                                    refreshRequest = {
                                        GetBagTagDetailsRequest(
                                            baggageTag.tag,
                                            data.tagData.baggageTrackerTagGroup.carrierCode,
                                            data.tagData.baggageTrackerTagGroup.flightNumber,
                                            data.tagData.baggageTrackerTagGroup.departureDate,
                                            true,
                                            baggageTag.connectedId!!
                                        )
                                    }
                                )
                            }
                        }

                    }

                    // A fixed note at the end of the scroll area; the 40dp bottom padding keeps it
                    // clear of the bottom edge.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 6.dp, bottom = 40.dp),
                        shape = RoundedCornerShape(10.dp),
                        colors = CardDefaults.cardColors(containerColor = AiGreyG50)
                    ) {
                        Text(text = "Note: Standard post delivery baggage mediums like hotel, email, office etc. will be updated on a daily basis depending upon availability of 3rd party information")
                    }
                }
            }
            // selectedTag is a delegated var, so Kotlin cannot smart-cast it after the null check,
            // hence the !! on the next line. The sheet's flight data comes from the tag's first
            // listed flight, not from the lowest-order leg used in the header.
            if (showTrackingDetailsBottomSheet && selectedTag != null) {
                val selectedTagValue = selectedTag!!
                val flight = selectedTagValue.flights?.firstOrNull()
                val flightData = FlightData(
                    flight?.flightNumber,
                    flight?.departureDate,
                    flight?.marketingCarrierCode
                )
                // Dismissing stops the route listener started by the tap, clears
                // selectedTagRefreshed in shared state and resets the local request, belt info and
                // flag. selectedTag itself keeps its value until the next tap. A sheet refresh
                // does nothing until a request has been stored by a bag tap.
                TrackingDetailsBottomSheet(
                    uiState = uiState,
                    onDismiss = {
                        stopListeningRoutes()
                        setBaggageTrackerUIState(uiState.copy(
                            selectedTagRefreshed = null
                        ))
                        setBaggageTrackerUIState(uiState.copy(
                            selectedTagRefreshed = null
                        ))
                        refreshCalledBagTagId = null
                        baggageTagRefreshRequest = null
                        showTrackingDetailsBottomSheet = false
                        selectedTagBaggageBeltInfo = null
                    },
                    onRefreshCall =   {
                        baggageTagRefreshRequest?.let { baggageTagRefreshRequest ->
                            refreshCalledBagTagId = baggageTagRefreshRequest.tagNumber
                            // Replays the request stored at tap time with that tap's flow flag, so
                            // a sheet refresh takes the same path (tag or PNR) as the row it came
                            // from.
                            onRefreshCall(
                                baggageTagRefreshRequest,
                                baggageTagRefreshRequestIsFromBaggageTagFlow
                            )
                        }
                    },
                    flightData = flightData,
                    tagDetails = selectedTagValue,
                    baggageBeltNumberData = selectedTagBaggageBeltInfo
                )
            }
        }
    }
}
