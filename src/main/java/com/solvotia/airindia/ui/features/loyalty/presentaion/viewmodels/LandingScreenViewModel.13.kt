package com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels

import analytics.AnalyticsCategory
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.solvotia.airindia.ui.core.data.models.searchdata.StarAllianceAirportDetails
import com.solvotia.airindia.ui.core.helper.Resource
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.features.bookflight.presentation.models.BookFlightExternalData
import com.solvotia.airindia.ui.features.loyalty.core.models.ActivitiesPage
import com.solvotia.airindia.ui.features.loyalty.core.models.ClaimHistoryResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.ClaimSubmitRequest
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.UpdatePrimaryContactUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRouteExternal
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment.PaymentOption
import payment.mapToWireValue
import analytics.AnalyticsTracker

class LandingScreenViewModel(
    private val loyaltyLandingUseCase: LoyaltyLandingUseCase,
    private val context: Context
) : ViewModel() {

    private val _uiState = MutableStateFlow(LoyaltyLandingUiState())
    /**
     * Reading any of these lateinit properties before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uiState: StateFlow<LoyaltyLandingUiState>
    lateinit var updatePrimaryContactUiState: StateFlow<UpdatePrimaryContactUiState>


    lateinit var myActivitiesStream: MutableStateFlow<PagingData<ActivitiesPage>>


    lateinit var myClaimHistoryStream: MutableStateFlow<PagingData<ClaimHistoryResponse.ResponsePayload.ClaimHistoryData>>

    fun updateBookingButton(isChecked: Boolean) {
        _uiState.update {
            it.copy(
                bookingButtonSelected = isChecked
            )
        }
    }

    fun updateBalance() {

        viewModelScope.launch {

            // The balance request is sent with an empty JSON body.
            val params = JsonObject()

            loyaltyLandingUseCase
                .getBalanceFromServer(params)
                .collect { result ->

                    when (result) {

                        is Resource.Success -> {


                            // Only a non-null payload clears the voucher-down alert and the
                            // redemption block. A null payload, an error or a loading result
                            // leaves both flags as they were.
                            result.data?.let {
                                showOrHideVoucherDownAlert(false)
                                showRedemptionBlocked(false)
                            }


                        }

                        is Resource.Error -> {


                        }

                        is Resource.Loading -> {


                        }
                    }
                }
        }
    }

    fun showRedemptionBlocked(showRedemptionBlocked: Boolean) {
        _uiState.update { uiState ->
            uiState.copy(
                showRedemptionBlocked = showRedemptionBlocked
            )
        }

    }

    fun showLoyaltyLoading(isLoading: Boolean) {
        _uiState.update { uiState ->
            uiState.copy(
                isLoading = isLoading
            )
        }

    }

    fun showOrHideVoucherDownAlert(show: Boolean) {
        _uiState.update { uiState ->
            uiState.copy(
                showVoucherDownAlert = show
            )
        }
    }

    /**
     * This reports sign-in completion as a static link-click event with a counter of 1.
     */
    fun sendAEMSignInCompleteEvent() {

        val componentName = "Sign In - Enter OTP Screen"
        val interactionType = "Sign In - EnterOtp - Proceed"
        val analyticsCategoryName = "Other Category"

        AnalyticsTracker.trackLinkClick(
            componentName = componentName,
            interactionType = interactionType,
            linkCategory = AnalyticsCategory.OTHER,
            analyticsCategoryName = analyticsCategoryName,
            databaseParam = mapOf(
                "analyticsEvent" to mapOf(
                    "signInComplete" to 1
                )
            ),
            isStaticEvent = true,
            cdpAppParam = mapOf(
                "eventType" to "signInComplete"
            )
        )
    }


    fun setRouteBasedOnLoginStatus(loggedIn: Boolean) {

        // Both branches pass null, so switching route also drops any data set for the earlier
        // screen.
        if (loggedIn) {
            setSelectedRouteAndData(
                LoyaltyRoute.LOYALTY_HOME,
                null
            )

        } else {
            setSelectedRouteAndData(
                LoyaltyRoute.LOYALTY,
                null
            )
        }
    }


    /**
     * Builds the flight search data from the points calculator selection.
     */
    fun pointSelectedToAirportCode(): BookFlightExternalData {
        // A single snapshot of state is read here, so later updates do not mix into this search.
        val pointsDetails = _uiState.value.pointsDetails
        val waySelected = pointsDetails.waySelected
        // The match is exact and case-sensitive. Any other value, such as "one way" or a null,
        // builds a round-trip search.
        if (waySelected == "One Way") {
            // From and to stay null when no airport has been picked on that side.
            return BookFlightExternalData(
                from = pointsDetails.originAirportCodeAi?.airportCode,
                to = pointsDetails.destinationAirportCodeAi?.airportCode,
                cabinClass = pointsDetails.cabinClass,
                isOneWay = TripType.ONE_WAY,
                paymentOption = pointsDetails.selectedTabName.equals("Redeem")
                    .let { isRedeem ->
                        if (isRedeem) PaymentOption.POINT
                        else PaymentOption.CASH
                    }.mapToWireValue(),

            )
        } else {

            return BookFlightExternalData(
                from = pointsDetails.originAirportCodeAi?.airportCode,
                to = pointsDetails.destinationAirportCodeAi?.airportCode,
                cabinClass = pointsDetails.cabinClass,
                isOneWay = TripType.ROUND_TRIP,
                paymentOption = pointsDetails.selectedTabName.equals("Redeem")
                    .let { isRedeem ->
                        if (isRedeem) PaymentOption.POINT
                        else PaymentOption.CASH
                    }.mapToWireValue(),

            )
        }

    }

    /**
     * Opens the URL in an external app that can view it.
     */
    fun openExternalWebView(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // This flag lets the activity start from a Context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }


    fun triggerAEMAnalytics() {

        val formInfo = HashMap<String, Map<String, String>>()
        formInfo["formInfo"] = mapOf(
            "formName" to "Loyalty Claim Missing Travel Points",
            "successfulPointsClaimed" to "1"
        )


        val componentName = "Loyalty claim points"
        val interactionType = "Loyalty claim submitted"
        val analyticsCategoryName = "Other Category"

        // The event type sent to the customer data platform differs from the interaction type,
        // which names the claim submission.
        AnalyticsTracker.trackLinkClick(
            componentName = componentName,
            interactionType = interactionType,
            linkCategory = AnalyticsCategory.OTHER,
            analyticsCategoryName = analyticsCategoryName,
            cdpAppParam = mapOf(
                "eventType" to "LoyaltyAddMinorsFormStart"
            ),
            additionalParams = formInfo,
            pageName = "Loyalty",
            pageNameDetail = "Claim Missing Travel Points"

        )
    }

    fun submitClaimPoints(params: ClaimSubmitRequest) {
        viewModelScope.launch {

            // This is set as soon as the request is launched, before any result arrives.
            _uiState.update {
                it.copy(isClaimSuccess = true)
            }

            loyaltyLandingUseCase.postClaimPointsServer(
                params = Gson().toJsonTree(params).asJsonObject
            ).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // The claimed state and the analytics event happen only when the success
                        // result carries data, and at most once for each such result.
                        result.data?.let {

                            _uiState.update {
                                it.copy(
                                    isClaimed = true
                                )
                            }

                            triggerAEMAnalytics()

                        }
                    }

                    is Resource.Error -> {


                        // The server message is shown as is and may be null.
                        _uiState.update {
                            it.copy(
                                isError = true,
                                errorText = result.message
                            )

                        }
                    }

                    is Resource.Loading -> {


                        _uiState.update {
                            it.copy(
                                isLoading = true
                            )
                        }

                    }
                }
            }
        }
    }

    fun updateAirlineListFromServer() {
        viewModelScope.launch {
            loyaltyLandingUseCase
                .getAirLineListFromServer()
        }

    }

    /**
     * Route and data are replaced in one atomic update, so collectors never see the new route
     * paired with the previous data.
     */
    fun setSelectedRouteAndData(loyaltyRoute: LoyaltyRoute, data: Any?) {
        _uiState.update {
            it.copy(selectedRoute = loyaltyRoute, selectedData = data)

        }

    }


    fun setSelectedExternalRouteAndDate(route: LoyaltyRouteExternal, data: Any?) {
        _uiState.update {
            it.copy(selectedExternalRoute = route, selectedExternalDate = data)

        }

    }


    fun setStarAllianceAirportList(airportList: List<StarAllianceAirportDetails>?) {
        _uiState.update {
            it.copy(starAllianceAirportList = airportList)
        }

    }
}
