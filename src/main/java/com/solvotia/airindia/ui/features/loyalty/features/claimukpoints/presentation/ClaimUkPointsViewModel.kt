/*
 * Drives a two-step points claim: it first retrieves the flight sectors for a ticket and creation
 * date, then claims points for one chosen sector. It keeps two separate StateFlows. One holds the
 * retrieved sector list and retrieval errors. The other holds claim progress, success and error
 * flags, and the selected sector. Both network calls collect a use-case flow whose emissions carry
 * a Status of LOADING, SUCCESS or ERROR, and each status is folded into the matching state. After
 * a claim, the returned status is written back into the retrieved sector list through
 * updateStatus, so a sector list must already be loaded for that step to have any effect.
 */
package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.usecase2.AppUseCase
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.models.ClaimPointsAccrual
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.models.ClaimUKPointsRequest
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.domain.ClaimUkPointsUseCase
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state.AccrualClaimPointUiState
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state.RejectedStatus
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state.RetrieveErrorType
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state.RetroClaimStatus
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state.RetroClaimUkPointState
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state.SectorData
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state.UkClaimErrorTypes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ClaimUkPointsViewModel(
    private val claimUkPointsUseCase: ClaimUkPointsUseCase,
    private val appUseCase: AppUseCase
): ViewModel() {

    /**
     * Holds the retrieved sectors along with retrieval loading and error flags; only
     * retrieveUKClaimDetails, handleRetrieveApiErrorCases, updateStatus and
     * updateRetrieveErrorState change it.
     */
    private val _retroClaimUkPointUiState = MutableStateFlow(RetroClaimUkPointState())
    /**
     * Exposed as a read-only StateFlow view of the same flow, so observers can collect it but
     * cannot emit into it.
     */
    var retroClaimUkPointUiState: StateFlow<RetroClaimUkPointState> = _retroClaimUkPointUiState

    /**
     * Holds the claim request's progress, success and error type, and the sector the user
     * selected.
     */
    private val _accrualClaimPointUiState = MutableStateFlow(AccrualClaimPointUiState())
    var accrualClaimPointUiState: StateFlow<AccrualClaimPointUiState> = _accrualClaimPointUiState

    /**
     * The ticket, token and tier go into the request. selectedSector is used only to find which
     * retrieved sector gets the returned status.
     */
    fun getClaimPointsAccrual(
        ticketNumber: String,
        token: String,
        tier: String,
        selectedSector: SectorData
    ) {
        viewModelScope.launch {
            claimUkPointsUseCase.getClaimPointsAccrual(
                ClaimPointsAccrual(ticketNumber, token, tier)
            ).collect { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        // A SUCCESS response can still carry hasError. It is then reported as a
                        // claim error, and a missing code becomes "", which maps to
                        // SomethingWentWrong.
                        if (response.data?.hasError == true) {
                            val errorCode = response.data!!.code
                            handleAccrualErrorResponse(errorCode ?: "", response.data!!.data)
                        } else
                            _accrualClaimPointUiState.update {
                                it.copy(onClaimSuccess = true, isLoading = false, isError = false)
                            }

                        // Map the returned claim status onto the selected sector
                        val resultStatus  = when {
                            // Both sides are uppercased, so the match ignores case; for example,
                            // "claimed" and "CLAIMED" both map to Claimed.
                            response.data?.status?.uppercase() == "Claimed"
                                    .uppercase() -> RetroClaimStatus.Claimed

                            response.data?.status?.uppercase() == "Not Claimed"
                                .uppercase() -> RetroClaimStatus.NotClaimed

                            response.data?.status?.uppercase() == "Rejected"
                                .uppercase() -> RetroClaimStatus.Rejected

                            // For a claimed sector, "Already Claimed" is shown as Rejected.
                            response.data?.status?.uppercase() == "Already Claimed"
                                .uppercase() -> RetroClaimStatus.Rejected

                            response.data?.status?.uppercase() == "Success"
                                .uppercase() -> RetroClaimStatus.Claimed

                            // The code is checked only when no status string matched. A null or
                            // unknown status with any other code yields null.
                            response.data?.code == "4103" ->
                                RetroClaimStatus.Rejected

                            else -> null
                        }

                        // A null result leaves the sector list untouched.
                        resultStatus?.let {
                            updateStatus(
                                selectedSector,
                                it
                            )
                        }
                    }

                    Status.ERROR -> {
                        // A network failure is recognised only by these two exact message strings;
                        // any other message falls through to the code-based mapping below.
                        if (response.message == "Network error" || response.message == "Network timeout") {
                            _accrualClaimPointUiState.update {
                                it.copy(
                                    isError = true,
                                    onClaimErrorType = UkClaimErrorTypes.NoInternet,
                                    isLoading = false
                                )
                            }
                        } else {
                            handleAccrualErrorResponse(
                                response.data?.code ?: "",
                                response.data?.status
                            )
                        }
                    }

                    // Clears isError but keeps onClaimErrorType and onClaimSuccess from the
                    // previous attempt.
                    Status.LOADING -> {
                        _accrualClaimPointUiState.update {
                            it.copy(isLoading = true, isError = false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns a claim error code into an error type and always ends loading with onClaimSuccess
     * false. An unknown or empty code gives SomethingWentWrong.
     */
    fun handleAccrualErrorResponse(code: String, status: String?) {

        val errorType = when (code) {
            "4003" -> UkClaimErrorTypes.Forbidden
            "4103" -> UkClaimErrorTypes.AlreadyClaimed
            "400" -> when (status) {
                // Under code "400", status is compared with the toString() of each RejectedStatus
                // value, and any status that is unmatched or null counts as Rejected.
                RejectedStatus.DUPLICATE.toString() -> UkClaimErrorTypes.Duplicate
                RejectedStatus.PARTNER_ISSUE.toString() -> UkClaimErrorTypes.PartnerIssue
                RejectedStatus.BLANK.toString() -> UkClaimErrorTypes.Rejected
                else -> UkClaimErrorTypes.Rejected
            }

            else -> UkClaimErrorTypes.SomethingWentWrong
        }

        _accrualClaimPointUiState.update {
            it.copy(isError = true, onClaimErrorType = errorType, onClaimSuccess = false, isLoading = false)
        }
    }

    /**
     * Maps a retrieval error code to an error type. An empty or unknown code gives
     * UnexpectedInvalidAccount.
     */
    fun handleRetrieveApiErrorCases(errorCode: String) {
        val errorType = when (errorCode) {
            "4265" -> RetrieveErrorType.TicketInvalid
            "4105" -> RetrieveErrorType.AccountIsInvalid
            "4409" -> RetrieveErrorType.InvalidCreatedDate
            "4001" -> RetrieveErrorType.InvalidName
            "4004" -> RetrieveErrorType.TicketNotPresent
            "4104" -> RetrieveErrorType.OldTicketInvalid
            else -> RetrieveErrorType.UnexpectedInvalidAccount
        }
        _retroClaimUkPointUiState.update {
            it.copy(isError = true, isLoading = false, ukClaimPointErrorType = errorType)
        }
    }

    /**
     * onSuccess is called only after a non-null flight list has been stored in the sector state.
     */
    fun retrieveUKClaimDetails(ticketNumber: String, createdDate: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            claimUkPointsUseCase.retrieveUKClaimDetails(
                ClaimUKPointsRequest(
                    ticketNumber,
                    createdDate
                )
            ).collect { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        // Both conditions must hold. A response with hasError but non-null data
                        // takes the else path and is read as a normal result.
                        if (response.data?.data == null && response.data?.hasError == true) {
                            val errorCode = response.data!!.code
                            handleRetrieveApiErrorCases(errorCode ?: "")
                        } else
                            response.data?.data?.accrualFlights?.let { accrualFlights ->
                                _retroClaimUkPointUiState.update {
                                    // The whole sector list is replaced. sectorNumber is the
                                    // 1-based position, so the third flight becomes "3".
                                    // flightNumber joins carrier code and number with a space, so
                                    // "XX" and "123" give "XX 123". The date is formatted as "dd
                                    // MMM yyyy" and then uppercased, which capitalises the month
                                    // abbreviation. A null booking class is passed to localisation
                                    // as "". A booking status that is unknown or null counts as
                                    // NotClaimed, and "Already Claimed" counts as Claimed here.
                                    it.copy(
                                        isLoading = false,
                                        isError = false,
                                        sectorData = accrualFlights
                                            .mapIndexed { index, data ->
                                                SectorData(
                                                    sectorNumber = (index + 1).toString(),
                                                    airportFrom =
                                                        data.departure?.cityCode,
                                                    airportTo = data.arrival?.cityCode,
                                                    flightNumber = "${data.operating?.carrierCode} ${data.operating?.number}",
                                                    flightDate = DateUtils.dateToTimeConverter(
                                                        data.departureDate,
                                                        "dd MMM yyyy"
                                                    )
                                                        ?.uppercase(),
                                                    bookingClass = appUseCase.getLocalizedString((data.bookingClass ?: "")),
                                                    token = data.token,
                                                    status = when (data.bookingStatus) {
                                                        "Claimed" -> RetroClaimStatus.Claimed
                                                        "Already Claimed" -> RetroClaimStatus.Claimed
                                                        "Rejected" -> RetroClaimStatus.Rejected
                                                        "Not Claimed" -> RetroClaimStatus.NotClaimed
                                                        else -> RetroClaimStatus.NotClaimed
                                                    },
                                                    ticketNumber = data.ticketNumber
                                                )
                                            }
                                    )
                                }
                                // Runs right after the update inside collect, so the caller
                                // already sees the new sectorData.
                                onSuccess()
                            } ?: _retroClaimUkPointUiState.update {
                                // With no flight list, only loading ends: the old sectors stay, no
                                // error is set and onSuccess is not called.
                                it.copy(isLoading = false)
                            }
                    }

                    Status.ERROR -> {
                        if (response.message == "Network error" || response.message == "Network timeout") {
                            _retroClaimUkPointUiState.update {
                                it.copy(
                                    isError = true,
                                    ukClaimPointErrorType = RetrieveErrorType.NetworkError,
                                    isLoading = false
                                )
                            }
                        } else {
                            // Code "4000" defers to the first nested error's code. An empty or
                            // missing list gives "", which maps to UnexpectedInvalidAccount.
                            if (response.data?.code == "4000")
                                handleRetrieveApiErrorCases(response.data?.errors?.firstOrNull()?.code ?: "")
                            else handleRetrieveApiErrorCases(response.data?.code ?: "")
                        }
                    }

                    // Unlike the claim flow, loading here leaves any earlier error flag in place.
                    Status.LOADING -> {
                        _retroClaimUkPointUiState.update {
                            it.copy(isLoading = true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets onClaimSuccess to whatever value is passed, so the same call can also set it back to
     * true.
     */
    fun updateAccrualOnSuccessToFalse(value: Boolean) {
        _accrualClaimPointUiState.update {
            it.copy(onClaimSuccess = value)
        }
    }

    /**
     * Called with no arguments it clears the claim error. isLoading and onClaimSuccess are left
     * unchanged.
     */
    fun updateErrorState(isError: Boolean = false, onClaimErrorType: UkClaimErrorTypes? = null) {
        _accrualClaimPointUiState.update {
            it.copy(isError = isError, onClaimErrorType = onClaimErrorType)
        }
    }

    /**
     * Clears both the retrieval error flag and its type, so the next error is reported afresh.
     */
    fun updateRetrieveErrorState() {
        _retroClaimUkPointUiState.update {
            it.copy(isError = false, ukClaimPointErrorType = null)
        }
    }

    /**
     * Passing null clears the selection.
     */
    fun updateSelectedSector(selectedSector: SectorData?) {
        _accrualClaimPointUiState.update {
            it.copy(selectedSector = selectedSector)
        }
    }

    /**
     * Finds the sector by sectorNumber and ticketNumber together, because sector numbers restart
     * at 1 for each retrieved ticket.
     */
    fun updateStatus(sector: SectorData, sectorCurrentStatus: RetroClaimStatus) {
        _retroClaimUkPointUiState.update { currentState ->
            val existingSector = currentState.sectorData.find {
                sector.sectorNumber == it.sectorNumber &&
                        sector.ticketNumber == it.ticketNumber
            }
            // If no sector matches, for example because a later retrieval replaced the list, the
            // state is returned as it was.
            if (existingSector != null) {
                currentState.copy(
                    sectorData = currentState.sectorData.map { item ->
                        if (item == existingSector) {
                            // The replacement compares each item with the found sector by
                            // equality, so every item equal to it gets the new status.
                            item.copy(status = sectorCurrentStatus)
                        } else
                            item
                    }
                )
            } else {
                currentState
            }
        }
    }
}
