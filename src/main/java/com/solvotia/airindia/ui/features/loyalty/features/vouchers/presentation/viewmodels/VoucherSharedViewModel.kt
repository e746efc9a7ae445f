/*
 * Holds the state for claiming a voucher by PNR or ticket number, along with voucher counts,
 * membership contact fields, a fetched public key and selected voucher and web view values. The
 * constructor starts fetching the public key. init(BaseUIState) then pulls the membership data and
 * a flow of voucher counts out of the base state's map. The input setters validate the PNR and
 * last name before they store them in the UI state. getVoucherClaimByPNR calls the use case,
 * stores the response on success, maps server error codes to string resources and a dialog flag,
 * and reports each status to the caller's callback.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels

import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update

import android.content.Context

import authentication.AuthenticationUseCase

import app.airindia.repository.AirIndiaRepository as AppUseCaseProvider

import app.datastore.PreferenceStore

import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.loyalty.core.helpers.LoyaltyUtils
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.PassengerDetail
import com.solvotia.airindia.ui.features.loyalty.core.models.PnrInfoErrorResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.getEligibleSegment
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.PNRVoucherRequest
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.domain.PNRInfoUseCase
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.ClaimByPnrUIState
import com.solvotia.airindia.ui.ui.BaseUIState

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

/**
 * State lives partly in plain fields and partly in StateFlows, and the getter properties below
 * turn nullable fields into empty strings for callers.
 */
class VoucherSharedViewModel(
    private val appUseCaseProvider: AppUseCaseProvider,
    private val authenticationUseCase: AuthenticationUseCase,
    private val voucherClaimByPNRUseCase: PNRInfoUseCase,
    private val context: Context,
    private val aiDataStore: PreferenceStore
)  : ViewModel(){
    /**
     * Written by the input setters, the error mapping and the claim-status methods, while
     * claimByPnrUIState exposes the same flow read-only.
     */
    var _claimByPnrUIState: MutableStateFlow<ClaimByPnrUIState> =
        MutableStateFlow(ClaimByPnrUIState())
    val claimByPnrUIState: StateFlow<ClaimByPnrUIState> = _claimByPnrUIState
    /**
     * The travel and cabin counts are filled by init from the voucher_count flow and are also
     * copied into the UI state.
     */
    val _travelActiveVouchersCount: MutableStateFlow<Int> = MutableStateFlow(0)
    val travelActiveVouchersCount: StateFlow<Int> = _travelActiveVouchersCount

    val _cabinActiveVouchersCount: MutableStateFlow<Int> = MutableStateFlow(0)
    var cabinActiveVouchersCount: StateFlow<Int> = _cabinActiveVouchersCount
    /**
     * Empty until the collector in fetchPublicKey stores a successful result.
     */
    var _publicKey = ""
    var _selectedVoucherId: String? = null
    /**
     * Stored without the "Valid till " prefix, which setSelectedVoucherExpiryDate strips.
     */
    var _selectedVoucherExpiryDate: String = ""
    /**
     * Set by init from the base state's map, and only while it is still null, so later init calls
     * keep the first value.
     */
    var membershipData: MembershipDetails.ResponsePayload.MyMembershipData? = null
    private var webViewHeader: String? = null

    private var webViewUrl: String? = null


    /**
     * Each contact getter takes the first email or phone and falls back to "" when the membership
     * data, contact or list is missing.
     */
    val email get() = membershipData?.contact?.emails?.firstOrNull()?.address ?: ""
    val phoneNumber get() = membershipData?.contact?.phones?.firstOrNull()?.number ?: ""
    val countryCallingCode get() = membershipData?.contact?.phones?.firstOrNull()?.countryCallingCode ?: ""
    val memberShipId get() = membershipData?.membershipId ?: ""
    /**
     * Joins the first and last name with one space after passing each through LoyaltyUtils'
     * capitalized; a missing part becomes "", so a missing last name leaves a trailing space.
     */
    val memberShipName get() = with(LoyaltyUtils) { "${(membershipData?.individual?.identity?.name?.romanized?.firstName ?: "").capitalized()} ${(membershipData?.individual?.identity?.name?.romanized?.lastName ?: "").capitalized()}" }

    val publicKey get() = _publicKey

    /**
     * Reads the token from the response that getVoucherClaimByPNR stores on success, and gives ""
     * before any successful call.
     */
    val pnrToken get() = claimByPnrUIState.value.pnrInfoResponseData?.data?.token ?: ""

    val header get() = webViewHeader

    val url get() = webViewUrl

    val selectedVoucherId get() = _selectedVoucherId ?: ""

    val selectedVoucherExpiryDate get() = _selectedVoucherExpiryDate

    /**
     * A read of publicKey before the fetch completes returns "".
     */
    init {
        fetchPublicKey()
    }

    /**
     * Works as both setter and getter: a non-null status is saved first, then the stored value is
     * returned, and a call with no argument only reads.
     */
    fun getOrSetAEyeIntroScreenStatus(status: Boolean? = null): Boolean {
        status?.let { aiDataStore.setInitialAEyeScannerIntroShown(it) }
        return aiDataStore.isInitialAEyeScannerIntroShown()
    }

    /**
     * Replaces all four error fields in one atomic update; message is a string resource id
     * resolved through the held context, and showErrorDialogue defaults to false.
     */
    fun updateErrorMessage(
        errorCode: String,
        message: Int,
        pnrInfoResponseData : PnrInfoErrorResponse?,
        showErrorDialogue : Boolean =false
    ) {
        _claimByPnrUIState.update {
            it.copy(
                apiErrorCode = errorCode,
                errorMessage = context.getString(message),
                pnrInfoErrorResponse = pnrInfoResponseData,
                showErrorDialogue = showErrorDialogue
            )
        }
    }

    fun setSelectedVoucherId(voucherId: String) {
        _selectedVoucherId = voucherId
    }

    fun setSelectedVoucherExpiryDate(selectedVoucherExpiryDate: String) {
        // Removes every occurrence of the exact prefix including its trailing space, so "Valid
        // till X" becomes "X"; text without the prefix is stored unchanged.
        _selectedVoucherExpiryDate = selectedVoucherExpiryDate.replace("Valid till ","")
    }

    /**
     * Loading emissions are filtered out; a successful non-empty result overwrites _publicKey,
     * while errors or empty data leave the previous value.
     */
    fun fetchPublicKey() {
        viewModelScope.launch {
            authenticationUseCase.authenticationRepository.getPublicKey()
                .filter { it.status != Status.LOADING }
                .collect { it ->
                    if (it.status == Status.SUCCESS) {
                        if (!it.data.isNullOrEmpty()) {
                            // Keep only the key body, without the PEM header, footer and line breaks
                            _publicKey = it.data!!.replace("-----BEGIN PUBLIC KEY-----", "")
                                .replace("-----END PUBLIC KEY-----", "").replace("\n", "")
                        }
                    }
                }
        }
    }


    /**
     * Both flags are read from the preference store on every call, not cached.
     */
    fun areCabinVouchersEnabled(): Boolean = aiDataStore.cabinUpgradeVouchersEnabled
    fun areTravelVouchersEnabled(): Boolean = aiDataStore.travelVouchersEnabled

    /**
     * True only for a single character; empty input gives no error, so an untouched field is not
     * flagged.
     */
    private fun doesShowLastNameError(input: String): Boolean {
        return input.isNotEmpty() && input.length < 2
    }

    // Error unless the input is a 6-character PNR or a ticket number of 13 to 15 digits
    private fun doesShowPnrError(input: String): Boolean {
        // Examples: "AB12C3" passes as a PNR, "1234567890123" passes as a 13-digit ticket number,
        // "12345678" is flagged, and empty input is never flagged.
        return (input.isNotEmpty() && !(validatePNR(input) && input.length == 6) && !(validateTicketNumber(
            input
        ) && (input.length <= 15 && input.length >= 13)))
    }

    private fun validatePNR(number: String): Boolean {
        // isLetterOrDigit accepts any Unicode letter or digit, and an empty string returns true.
        return number.all { it.isLetterOrDigit() }
    }


    private fun validateTicketNumber(number: String): Boolean {
        // isDigit accepts any Unicode digit, and an empty string returns true.
        return number.all { it.isDigit() }
    }

    fun validateLastName(lastName: String): Boolean {
        // Accepts the empty string, or at most 25 characters of letter words joined by a single
        // space, apostrophe or hyphen, with one optional trailing space; "O'Neil" and "Smith "
        // match, but "Smith  " and "J2" do not.
        return lastName.matches("^$|^(?=.{0,25}\$)[A-Za-z]+([ '-][A-Za-z]+)*[ ]?\$".toRegex())
    }

    /**
     * Only stored here; other code reads them back through header and url.
     */
    fun setWebViewHeaderAndUrl(url: String?, header: String?) {
        webViewHeader = header
        webViewUrl = url
    }

    /**
     * The casts on the map are unchecked. If data is not a map or a key is missing, the cast
     * yields null and that part is skipped. collectLatest keeps this coroutine running while the
     * count flow is active, and each init call launches another collector.
     */
    fun init(baseUIState: BaseUIState) {
        viewModelScope.launch() {
            if (membershipData == null)
                membershipData =
                    (baseUIState.data as? Map<String, Any>)?.get("membership_details") as? MembershipDetails.ResponsePayload.MyMembershipData
            val voucherCount =
                (baseUIState.data as? Map<String, Any>)?.get("voucher_count") as? Flow<Pair<Int?, Int?>>
            voucherCount?.collectLatest {
                // Null counts in the pair become 0.
                val travelCount = it.first ?: 0
                val cabinCount = it.second ?: 0
                _travelActiveVouchersCount.value = travelCount
                _cabinActiveVouchersCount.value = cabinCount
                // Writing the counts to both the standalone flows and the UI state keeps both sets
                // of observers in step.
                _claimByPnrUIState.update { state ->
                    state.copy(
                        travelActiveVouchersCount = travelCount,
                        cabinActiveVouchersCount = cabinCount
                    )
                }
            }
        }
    }

    fun setLastNameState(lastName: String) {
        // Input that fails the pattern leaves the state unchanged, so characters such as digits
        // are simply not accepted into the field.
        if (validateLastName(lastName)) {
            if (lastName.length > 25) {
                return
            }
            _claimByPnrUIState.update {
                it.copy(
                    lastName = lastName,
                    isLastNameError = doesShowLastNameError(lastName)
                )
            }
        }
    }

    fun setPnrState(pnr: String) {
        // Gates what may be typed: all digits up to 15, or letters and digits up to 6, since &&
        // binds tighter than ||. For example, "12345678" is stored but flagged until it reaches 13
        // digits, while "ABC1234" is rejected and the previous value stays.
        if (validateTicketNumber(pnr) && pnr.length <= 15 || validatePNR(pnr) && pnr.length <= 6) {
            _claimByPnrUIState.update {
                it.copy(
                    pnr = pnr,
                    isPnrError = doesShowPnrError(pnr)
                )
            }
        }
    }

    /**
     * Every emission's status is forwarded to callback; on success the second argument is the
     * eligible segment's number, or "".
     */
    fun getVoucherClaimByPNR(
        pnr: String,
        lastName: String,
        voucherId: String,
        callback: (Status, String?) -> Unit
    ) {
        viewModelScope.launch {
            val vouchersByPNR = PNRVoucherRequest(pnr, lastName, voucherId)
            // Runs in viewModelScope, so each call starts its own collector.
            voucherClaimByPNRUseCase.getPNRInfo(vouchersByPNR).collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        _claimByPnrUIState.value.pnrInfoResponseData = it.data
                        // A single passenger is preselected; with several, the choice is left to
                        // updateSelectedPassenger.
                        if (it.data?.data?.passengers?.size == 1){
                            _claimByPnrUIState.value.selectedPassenger = it.data?.data?.passengers?.first()

                        }
                        callback(Status.SUCCESS, it.data?.data?.flight?.getEligibleSegment()?.number ?: "")
                    }

                    Status.ERROR -> {
                        // The rate-limit message is plain text, so it is matched before the
                        // message is parsed as JSON.
                        if (it.message == "Too many requests") {
                            updateErrorMessage(
                                "LOY-429",
                                R.string.error_message_429,
                                null,
                                true
                            )
                            callback(Status.ERROR, null)

                            // Ends handling of this emission only; later emissions are still
                            // collected.
                            return@collect
                        }
                        // Any other message is parsed as a JSON error body, and its top-level code
                        // chooses the string and whether a dialog is shown.
                        val errorResponse = Gson().fromJson(it.message, PnrInfoErrorResponse::class.java)
                        when (errorResponse.code) {

                            "LOY-400002" -> {
                                // For LOY-400002 the first nested error's code refines the
                                // message, and unknown nested codes fall back to the default
                                // message.
                                when (errorResponse.errors?.first()?.code) {
                                    "LOY-400124" -> {
                                        updateErrorMessage(
                                            "LOY-400124",
                                            R.string.error_message_400124,
                                            errorResponse
                                        )
                                    }

                                    "LOY-400121" -> {
                                        updateErrorMessage(
                                            "LOY-400121",
                                            R.string.error_message_400121,
                                            errorResponse
                                        )
                                    }

                                    "LOY-400116" -> {
                                        updateErrorMessage(
                                            "LOY-400116",
                                            R.string.error_message_400116,
                                            errorResponse
                                        )
                                    }

                                    else -> {
                                        updateErrorMessage(
                                            "LOY-400002",
                                            R.string.error_message_default,
                                            errorResponse
                                        )
                                    }
                                }
                            }

                            "LOY-422004" -> {
                                updateErrorMessage("LOY-422004",
                                    R.string.error_message_422004,
                                    errorResponse
                                )
                            }

                            "LOY-422005" -> {
                                updateErrorMessage(
                                    "LOY-422005",
                                    R.string.error_message_422005,
                                    errorResponse
                                )
                            }

                            "LOY-422006" -> {
                                // LOY-422006, LOY-422009, LOY-422011 and LOY-429 set
                                // showErrorDialogue to true, while the other codes leave it false.
                                updateErrorMessage("LOY-422006",
                                    R.string.error_message_422006,
                                    errorResponse,
                                    true
                                )
                            }

                            "LOY-422009" -> {
                                updateErrorMessage("LOY-422009",
                                    R.string.error_message_422009,
                                    errorResponse,
                                    true
                                )
                            }

                            "LOY-422010" -> {
                                updateErrorMessage("LOY-422010",
                                    R.string.error_message_422010,
                                    errorResponse
                                )
                            }

                            "LOY-422011" -> {
                                updateErrorMessage("LOY-422011",
                                    R.string.error_message_422011,
                                    errorResponse,
                                    true
                                )
                            }

                            "LOY-500000" -> {
                                updateErrorMessage("LOY-500000",
                                    R.string.error_message_default,
                                    errorResponse
                                )
                            }

                            "COM-50000" -> {
                                updateErrorMessage("COM-50000",
                                    R.string.error_message_default,
                                    errorResponse
                                )
                            }

                            "COM-50300" -> {
                                updateErrorMessage("COM-50300",
                                    R.string.error_message_5030,
                                    errorResponse
                                )
                            }

                            "LOY-429" -> {
                                updateErrorMessage("LOY-429",
                                    R.string.error_message_429,
                                    errorResponse,
                                    true
                                )
                            }

                            else -> updateErrorMessage("COM-50000",
                                R.string.error_message_default,
                                errorResponse
                            )
                        }
                        // The callback runs after the error state has been updated, so a caller
                        // reacting to ERROR already sees the new error fields.
                        callback(Status.ERROR, null)
                    }

                    // Loading is reported only through the callback, and isLoading is set
                    // separately by showLoader.
                    Status.LOADING -> {
                        callback(Status.LOADING, null)
                    }

                }


            }
        }
    }

    fun showLoader() {
        _claimByPnrUIState.update {
            it.copy(isLoading = true)
        }
    }


    /**
     * Clears the inputs and the chosen passenger, but keeps the error fields, the stored response
     * and the counts.
     */
    fun resetData() {
        _claimByPnrUIState.update {
            it.copy(
                pnr = "",
                lastName = "",
                selectedPassenger = null
            )
        }
    }

    fun updateSelectedPassenger(selectedPassenger: PassengerDetail){
        _claimByPnrUIState.update {
            it.copy(selectedPassenger = selectedPassenger)
        }
    }

    fun updateVoucherClaimStatus(isVoucherClaimSuccess: Boolean){
        _claimByPnrUIState.update {
            it.copy(
                isVoucherClaimSuccess = isVoucherClaimSuccess
            )

        }
    }
    /**
     * Assigns a copied state, so collectors of claimByPnrUIState still receive it like any other
     * change.
     */
    fun updateVoucherClaimStatusWithoutUIUpdate(isVoucherClaimSuccess: Boolean){
        _claimByPnrUIState.value = _claimByPnrUIState.value.copy(isVoucherClaimSuccess = isVoucherClaimSuccess)
    }

}
