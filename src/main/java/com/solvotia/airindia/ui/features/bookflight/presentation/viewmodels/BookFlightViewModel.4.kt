package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bookflight.domain.BookFlightUseCase
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.bookflight.core.models.BookFlightMarketingResponse
import com.solvotia.airindia.ui.features.bookflight.core.models.BookFlightMarketingResponse.ResponsePayload.Params.PortalFact
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightRoute
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIState
import com.solvotia.airindia.ui.features.quadetra.core.models.LoungeAirport
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider
import app.flight.bookingcompare.ConcessionDefaults
import app.datastore.PreferenceStore
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import quadetra.QuadeTraUseCase
import mapper.toStarAllianceAirportList

class BookFlightViewModel @Inject constructor(
    private val aiDataStore: PreferenceStore,
    private val bookFlightUseCase: BookFlightUseCase,
    private val loyaltyUseCaseProvider: LoyaltyUseCaseProvider,
    private val quadeTraUseCaseProvider: QuadeTraUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(BookFlightUIState())
    private val uiState: StateFlow<BookFlightUIState> = _uiState.asStateFlow()

    private var isSearchInProgress = false


    private suspend fun handleFlightSearchSuccess(
        flightBookingDetails: FlightBookingDetails,
        bookFlightMarketingResponseResource: Resource<BookFlightMarketingResponse>,
        memberShipData: MyMembershipData?
    ) {
        // A missing URL ends the search as an error before anything is saved. A
        // "REDEMPTION_BLOCKED" code is passed on as the error message, and any other failure gets
        // a generic message.
        val payload = bookFlightMarketingResponseResource.data?.responsePayload
        if (payload?.url == null) {
            if (bookFlightMarketingResponseResource.data?.code == "REDEMPTION_BLOCKED") {
                handleFlightSearchError(Resource.error("REDEMPTION_BLOCKED", null))
                return
            } else {
                handleFlightSearchError(Resource.error("Something went wrong", null))
                return
            }
        }
        // The booking details are stored only once a URL is known to exist, so failed searches
        // leave nothing behind.
        bookFlightUseCase.saveFlightBookingDetailsToDB(flightBookingDetails)
        // This is a mutable copy, so added or removed facts never change
        // payload.params.portalFacts itself.
        val params = (payload.params?.portalFacts ?: emptyList()).toMutableList()
        // Consent facts are added only for a logged-in user with a non-blank membership ID and
        // stored preferences. Values go through toString(), so a null becomes the text "null".
        if (uiState.value.isUserLoggedIn) {
            val membershipId = memberShipData?.membershipId
            if (!membershipId.isNullOrBlank()) {
                val user =
                    loyaltyUseCaseProvider.getLoyaltyUserPreferencesFromDb(membershipId)
                if (user != null) {
                    params.addAll(
                        listOf(
                            "whatsappConsent" to user.whatsappConsent,
                            "emailConsent" to user.emailConsent,
                            "smsConsent" to user.smsConsent,
                            "id" to user.encryptedMembershipId
                        ).map { (key, value) ->
                            PortalFact(key, value.toString())
                        })
                }
            }
        }
        // A concession applies unless it is null or its title matches the no-concession default,
        // ignoring case.
        if (flightBookingDetails.concessionDetails != null && !flightBookingDetails.concessionDetails?.title.equals(
                ConcessionDefaults.noConcession.title,
                ignoreCase = true
            )
        ) {
            // Dropping the existing "corporateCodes" entry first stops the list from sending that
            // key twice. Only the first match is removed.
            params.indexOfFirst { it?.key == "corporateCodes" }.takeIf { it != -1 }?.let {
                params.removeAt(it)
            }
            params.add(
                PortalFact(
                    "corporateCodes",
                    flightBookingDetails.concessionDetails?.corporateCode
                )
            )
            // This replaces the fare families with the single concession code. It has to run
            // before the search is serialized below, or the change is lost.
            payload.params?.search?.commercialFareFamilies =
                mutableListOf(flightBookingDetails.concessionDetails?.cffCode)
        }
        val searchRequestString =
            AIUtils.toJson(payload.params?.search)

        // An empty copy means the portal facts were empty or null, so their own value is
        // serialized instead.
        val queryParamsString = AIUtils.toJson(
            if (params.isEmpty()) payload.params?.portalFacts else params
        )

        val bookFlightFormData = getBookFlightFormData(
            payload.params,
            flightBookingDetails,
            searchRequestString,
            queryParamsString,
            memberShipData
        )
        // The flag is cleared before the web view route is published.
        isSearchInProgress = false
        _uiState.update {
            it.copy(
                route = BookFlightRoute.WEB_VIEW,
                bookFlightWebView = Triple(
                    BookFlightUIState.WebViewPageHeader.BookFlight,
                    payload.url.toString(),
                    bookFlightFormData
                ),
                isLoading = false
            )
        }
        bookFlightUseCase.repository.onFlightSearchCompleted()
    }

    suspend fun handleStarAllianceAirportResponse(loungeAirport: LoungeAirport?) {
        val data = loungeAirport?.responsePayload?.data?.toStarAllianceAirportList()
        // A null or empty list returns without touching the timestamp, so the next load tries
        // again.
        if (data.isNullOrEmpty()) return

        loyaltyUseCaseProvider.storeStarAllianceAirportToDB(data)

        // Update last fetched timestamp
        aiDataStore.starAllianceAirportsLastUpdatedTime = System.currentTimeMillis()
    }

    /**
     * This resets to the no-concession default rather than null, so the concession check at search
     * time skips it.
     */
    fun hideConcession() {
        _uiState.update {
            it.copy(
                concessions = emptyList(),
                flightBookingDetails = it.flightBookingDetails.copy(
                    concessionDetails = ConcessionDefaults.noConcession
                ),
                isConcessionSelected = false
            )
        }

    }

    private suspend fun initClassTypesAndConcessions() {
        bookFlightUseCase.repository.getClassTypesAndConcessions()
            .collectLatest {
                when (it) {
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        _uiState.update { state ->
                            state.copy(
                                concessions = it.data ?: listOf()
                            )
                        }
                    }

                    is Resource.Error -> {
                        // An error only stops loading and keeps the concessions already shown.
                        _uiState.update { state ->
                            state.copy(
                                isLoading = false
                            )
                        }
                    }
                }
            }
    }

    private fun loadStarAllianceAirports() {
        // Nothing is fetched while the stored timestamp is still within the threshold of 4.
        if (!DateUtils.hasTimeExceededThreshold(
                aiDataStore.starAllianceAirportsLastUpdatedTime,
                4
            )
        ) {
            return
        }
        viewModelScope.launch {
            // Every emission is handled, and ones without data return early in the handler.
            quadeTraUseCaseProvider("").collect { response ->
                handleStarAllianceAirportResponse(response.data)
            }
        }
    }
}
