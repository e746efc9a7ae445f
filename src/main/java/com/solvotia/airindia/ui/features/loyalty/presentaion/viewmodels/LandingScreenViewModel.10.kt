package com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels

import android.annotation.SuppressLint
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.BaseApp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.Response
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.Encrypt
import com.solvotia.airindia.ui.features.loyalty.core.constants.LoyaltyConstants
import com.solvotia.airindia.ui.features.loyalty.core.models.InitiatePaymentRequestBody
import com.solvotia.airindia.ui.features.loyalty.core.models.RecentActivity
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaEligibilityResponse
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.google.gson.Gson
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import xe.q_2

class LandingScreenViewModel @Inject constructor(
    internal val loyaltyLandingUseCase: LoyaltyLandingUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(LoyaltyLandingUiState())

    fun getPartnersDetails(partnerCode: String, iconUrl: String) {
        viewModelScope.launch {
            // Clears the previous partner's icon and list before collecting, so a new partnerCode
            // never briefly shows old data.
            _uiState.update { it.copy(partnerIcon = "", partnerList = emptyList()) }

            loyaltyLandingUseCase.getPartnerDetailsData(partnerCode)
                .collect { partnerList ->

                    if (partnerCode.equals("AI", ignoreCase = true)) {
                        // For the partner code "AI" (any case), the bundled logo drawable is shown
                        // together with the first partner's icon, without the base-URL handling of
                        // the other branch.
                        val firstPartner = when (partnerList) {
                            is Response.Failed -> {
                                _uiState.update { it.copy(isPartnerDetail = false) }
                                // return@collect leaves only this lambda, so later emissions from
                                // the same flow are still handled. A failure clears
                                // isPartnerDetail and leaves the icon fields as cleared at the
                                // start.
                                return@collect
                            }

                            is Response.ProgressState -> {
                                // Progress emissions change nothing. The state updates only on
                                // Failed or Success.
                                return@collect
                            }

                            is Response.Success -> partnerList.data?.firstOrNull()
                        }

                        _uiState.update {
                            it.copy(
                                partnerIcon = firstPartner?.icon ?: "",
                                partnerDrawable = AppCompatResources.getDrawable(
                                    BaseApp.getInstance(),
                                    R.drawable.ic_airindia_logo,
                                ),
                                isPartnerDetail = true,
                            )
                        }
                    } else {
                        _uiState.update { it.copy(partnerIcon = "") }

                        val listPartner = when (partnerList) {
                            is Response.Failed -> {
                                _uiState.update { it.copy(isPartnerDetail = false) }
                                return@collect
                            }

                            is Response.ProgressState -> {
                                return@collect
                            }

                            is Response.Success -> partnerList.data?.firstOrNull()
                        }

                        // With a Success but no partner entries, partnerIcon stays "" while
                        // isPartnerDetail is still set to true below.
                        if (listPartner != null) {
                            // Values starting with "http" (which includes "https") are used as
                            // they are. Anything else is appended to the configured baseIconURL.
                            // For example, "p/x.png" becomes baseIconURL + "p/x.png". A null icon
                            // gives baseIconURL alone.
                            val fullIconUrl = if (listPartner.icon?.startsWith("http") == true) {
                                listPartner.icon
                            } else {
                                "${BaseApp.getInstance().getConfig().baseIconURL}${listPartner.icon.orEmpty()}"
                            }

                            _uiState.update {
                                it.copy(partnerIcon = fullIconUrl)
                            }
                        }

                        _uiState.update {
                            it.copy(isPartnerDetail = true)
                        }
                    }
                }
        }
    }

    fun getPaymentStatus() {
        // The route switches to the success screen before the status request starts, so that
        // screen is shown while showProgress is true.
        setSelectedRouteAndData(LoyaltyRoute.BUY_POINTS_SUCCESS, null)

        viewModelScope.launch {
            _uiState.update { it.copy(showProgress = true) }

            val reQuestParam = q_2()
            // Falls back to an empty orderid when no initiate-payment request is held in state.
            reQuestParam.o("orderid", uiState.value.initiatePaymentRequest?.orderid ?: "")

            loyaltyLandingUseCase.getPaymentStatus(
                reQuestParam,
                dateToTimeStamp(uiState.value.initiatePaymentRequest?.orderDate.toString())
            ).collect { paymentStatus ->

                when (paymentStatus) {
                    is Response.Failed -> {
                        _uiState.update {
                            it.copy(
                                showProgress = false,
                                isDataFetchedFromApi = true,
                                paymentFetchError = paymentStatus.error,
                            )
                        }
                    }

                    is Response.ProgressState -> {
                        // Do nothing
                    }

                    is Response.Success -> {
                        val status = paymentStatus.data
                        val paymentStatusResponse = status?.response

                        // Only isPaymentFormStatus changes when the body or its response is null.
                        // All other fields keep their current values.
                        if (status == null || paymentStatusResponse == null) {
                            _uiState.update {
                                it.copy(isPaymentFormStatus = false)
                            }
                        } else {
                            // On success paymentFetchError still gets a value: the server's
                            // errorMessage, or the generic error_text_know_more text when that is
                            // null.
                            _uiState.update {
                                it.copy(
                                    paymentFormStatus = paymentStatusResponse,
                                    showProgress = false,
                                    isDataFetchedFromApi = true,
                                    isPaymentFormStatus = true,
                                    paymentFetchError = status.errorMessage
                                        ?: BaseApp.getInstance().getString(R.string.error_text_know_more),
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    fun getPoints(
        origin: String,
        destination: String,
        classType: String,
        journeyType: String,
        carrierCode: String,
        tierLevel: String,
    ) {
        viewModelScope.launch {
            loyaltyLandingUseCase.getPoints(
                origin,
                destination,
                classType,
                journeyType,
                carrierCode,
                tierLevel,
            ).collect { pointsResponse ->

                when (pointsResponse) {
                    is Response.Failed -> {
                        _uiState.update {
                            it.copy(pointAPIErrorMessage = pointsResponse.error ?: "")
                        }
                    }

                    is Response.ProgressState -> Unit

                    is Response.Success -> {
                        val resData = pointsResponse.data

                        // The travel date is read when the response arrives, not when getPoints
                        // was called, so a change made in between is used.
                        val selectedTravelDate = _uiState.value.selectedTravelDate

                        val awardValue = if (resData?.upgradePoints.isNullOrEmpty()) {
                            "--"
                        } else {
                            // The !! cannot throw here. The check above is false only when resData
                            // is non-null and upgradePoints has at least one entry. Only the first
                            // entry's value is shown.
                            resData!!.upgradePoints.first().value
                        }

                        // "--" when there are no orders or the first order has no segments.
                        // Otherwise only the first segment of the first order counts, and the
                        // chain can still give null if price, base or awardsAmount is missing.
                        val totalTierMiles =
                            if (resData?.orders.isNullOrEmpty() ||
                                resData.orders.first()?.segments.isNullOrEmpty()
                            ) {
                                "--"
                            } else {
                                resData!!.orders
                                    .first()
                                    ?.segments
                                    ?.first()
                                    ?.price
                                    ?.base
                                    ?.awardsAmount
                                    ?.toString()
                            }

                        _uiState.update {
                            it.copy(
                                totalTierMiles = totalTierMiles,
                                awardPoint = awardValue ?: "",
                                awardValue = when {
                                    // SAUA_DATE_1 is checked before SAUA_DATE_2, so a date in both
                                    // ranges gets SAUA1. An empty travel date always yields "".
                                    selectedTravelDate.isNotEmpty() &&
                                            selectedTravelDate in LoyaltyConstants.SAUA_DATE_1 ->
                                        LoyaltyConstants.SAUA1

                                    selectedTravelDate.isNotEmpty() &&
                                            selectedTravelDate in LoyaltyConstants.SAUA_DATE_2 ->
                                        LoyaltyConstants.SAUA2

                                    else -> ""
                                },
                            )
                        }
                    }
                }
            }
        }
    }

    fun getPublicKey() {
        viewModelScope.launch {
            loyaltyLandingUseCase.getPublicKey().collect { publicKeyResponse ->

                when (publicKeyResponse) {
                    is Response.Failed -> {
                        _uiState.update {
                            it.copy(publicKeyErrorMessage = publicKeyResponse.error ?: "")
                        }
                    }

                    is Response.ProgressState -> Unit

                    is Response.Success -> {
                        // Null data leaves any earlier publicKey untouched. The data is serialised
                        // to JSON, encrypted, and wrapped. A null encryption result is stored as
                        // "".
                        if (publicKeyResponse.data != null) {
                            _uiState.update {
                                it.copy(
                                    publicKey = InitiatePaymentRequestBody(
                                        Encrypt().toEncrypt(
                                            Gson().toJson(publicKeyResponse.data)
                                        ) ?: ""
                                    ),
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun getRecentActivities(months: Int) {
        viewModelScope.launch {

            _uiState.update { it.copy(showProgress = true) }

            loyaltyLandingUseCase.getRecentActivities(months)
                .collect { recentActivitiesResponse ->

                    when (recentActivitiesResponse) {
                        is Response.Failed -> {
                            _uiState.update {
                                it.copy(
                                    showProgress = false,
                                    isDataFetchedFromApi = true,
                                    isNoTransaction = true,
                                    recentActivitiesErrorMessage =
                                        recentActivitiesResponse.error ?: ""
                                )
                            }
                        }

                        is Response.ProgressState -> Unit

                        is Response.Success -> {

                            val recentActivities = recentActivitiesResponse.data

                            // A null or empty activity list sets isNoTransaction and stops
                            // processing this emission. The previous loyaltyRecentActivities list
                            // is not replaced.
                            if (recentActivities?.activities.isNullOrEmpty()) {
                                _uiState.update {
                                    it.copy(
                                        isNoTransaction = true,
                                        showProgress = false,
                                    )
                                }
                                return@collect
                            }

                            val recentActivityList: MutableList<RecentActivity> = mutableListOf()

                            // A new SimpleDateFormat is made for each activity. The instance is
                            // local and never shared between coroutines or threads.
                            recentActivities?.activities?.forEach { activity ->

                                val sdf: DateFormat =
                                    SimpleDateFormat(LoyaltyConstants.DATE_PATTERN_yyyy_MM_dd)

                                val validFrom: Date? = try {
                                    sdf.parse(activity.activityDate)
                                } catch (_: Exception) {
                                    null
                                }

                                // An activityDate that is null or fails to parse gives 0L. The
                                // same millis are passed when formatting both activityDate and
                                // transactionDate, so transactionDate never gets its own parsed
                                // value.
                                val validFromMillis = validFrom?.time ?: 0L

                                recentActivityList.add(
                                    RecentActivity(
                                        activityValue = activity.activityValue,
                                        activityFamily = activity.activityFamily,
                                        remarks = activity.remarks,
                                        transactionId = activity.transactionId,

                                        activityDate =
                                            DateUtils.getFormattedDate(
                                                LoyaltyConstants.DATE_PATTERN_yyyy_MM_dd,
                                                LoyaltyConstants.DATE_PATTERN_dd_MMM_yyyy,
                                                activity.activityDate,
                                                validFromMillis
                                            ),

                                        transactionDate =
                                            DateUtils.getFormattedDate(
                                                LoyaltyConstants.DATE_PATTERN_yyyy_MM_dd,
                                                LoyaltyConstants.DATE_PATTERN_dd_MMM_yyyy,
                                                activity.transactionDate,
                                                validFromMillis
                                            )
                                    )
                                )
                            }

                            _uiState.update {
                                it.copy(
                                    loyaltyRecentActivities = recentActivityList,
                                    showProgress = false,
                                    isNoTransaction = false,
                                    isDataFetchedFromApi = true,
                                )
                            }

                            // Only the six-month request fills the old-transaction fields and
                            // resets oldTransactionsBuffer. Other month counts update only the
                            // recent list above.
                            if (months == 6) {
                                _uiState.update {
                                    it.copy(
                                        recentOldTransactions = recentActivities,
                                        oldTransactionsList = recentActivityList.map { activity ->
                                            activity.toOldTransaction()
                                        },
                                        oldTransactionsBuffer = RecentActivity(),
                                        isDataFetchedSixMonth = true,
                                    )
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Sums awardsAmount from the first segment of every order. Null data, null orders or any
     * missing field add 0. For example, orders with 1200, no segments and 800 give 2000.
     */
    fun getRequiredPointsToUpgrade(data: SauaEligibilityResponse?): Int {
        var totalAwardsAmount = 0

        data?.responsePayload?.data?.orders?.let { orders ->
            orders.forEach { order ->
                totalAwardsAmount += order
                    ?.segments
                    ?.firstOrNull()
                    ?.price
                    ?.base
                    ?.awardsAmount ?: 0
            }
        }

        return totalAwardsAmount
    }

    fun getStarAllianceFromDB() {
        viewModelScope.launch {
            loyaltyLandingUseCase.getAllStarAllianceAirportFromDB()
                .collect { listStarAllianceAirport ->
                    when (listStarAllianceAirport) {
                        is Response.Failed -> Unit

                        is Response.ProgressState -> Unit

                        is Response.Success -> {
                            // A Success with null data clears the list. Failures keep the list
                            // already shown.
                            _uiState.update {
                                it.copy(
                                    starAllianceList = listStarAllianceAirport.data ?: emptyList(),
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * Shared helper that writes the fetched states into _uiState. The corporate and other-contact
     * variants below follow the same pattern.
     */
    fun getState(countryCode: String) {
        viewModelScope.launch {
            fetchState(
                loyaltyLandingUseCase = loyaltyLandingUseCase,
                _uiState = _uiState,
                countryCode = countryCode,
            )
        }
    }

    fun getStateCorporate(countryCode: String) {
        viewModelScope.launch {
            fetchStateCorporate(
                loyaltyLandingUseCase = loyaltyLandingUseCase,
                _uiState = _uiState,
                countryCode = countryCode,
            )
        }
    }

    fun getStateOtherContact(countryCode: String) {
        viewModelScope.launch {
            fetchStateOtherContact(
                loyaltyLandingUseCase = loyaltyLandingUseCase,
                _uiState = _uiState,
                countryCode = countryCode,
            )
        }
    }
}
