/*
 * Holds voucher-screen state that several screens read and write: membership details, active
 * travel and cabin voucher counts, a public key, the selected voucher, and a web view URL and
 * header. The public key is requested as soon as the view model is created. Counts and membership
 * data arrive later through init, which reads them from a map carried by a UI state. The getters
 * turn missing values into empty strings, except the web view URL and header, which stay nullable.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.loyalty.core.helpers.LoyaltyUtils
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData
import com.solvotia.airindia.ui.ui.BaseUIState

import n7.AppUseCaseProvider

import authentication.AuthenticationUseCase

class VoucherSharedViewModel(
    private val appUseCaseProvider: AppUseCaseProvider,
    private val authenticationUseCase: AuthenticationUseCase
) : ViewModel() {

    var membershipData: MyMembershipData? = null
    private var webViewUrl: String? = null
    private var webViewHeader: String? = null

    // For active travel vouchers count of user
    @VisibleForTesting
    val _travelActiveVouchersCount = MutableStateFlow(0)
    val travelActiveVouchersCount: StateFlow<Int> get() = _travelActiveVouchersCount

    // For active cabin vouchers count of user
    @VisibleForTesting
    val _cabinActiveVouchersCount = MutableStateFlow(0)
    var cabinActiveVouchersCount: StateFlow<Int> = _cabinActiveVouchersCount

    // To get whether cabin vouchers are enabled or not
    fun areCabinVouchersEnabled(): Boolean = appUseCaseProvider.isCabinVoucherEnabled

    // To get whether travel vouchers are enabled or not
    fun areTravelVouchersEnabled(): Boolean = appUseCaseProvider.isTravelVoucherEnabled

    @VisibleForTesting
    var _publicKey: String = ""

    @VisibleForTesting
    var _selectedVoucherExpiryDate: String = ""

    @VisibleForTesting
    var _selectedVoucherId: String? = null

    /**
     * The key request starts at construction, so getPublicKey returns an empty string until the
     * flow delivers a successful, non-empty value.
     */
    init {
        fetchPublicKey()
    }

    /**
     * Loading emissions are skipped. Only a success with non-empty data replaces the stored key,
     * so an error keeps whatever key was stored before.
     */
    fun fetchPublicKey() {
        viewModelScope.launch {
            authenticationUseCase.getPublicKey().filter { it.status != Status.LOADING }.collect {
                if (it.status == Status.SUCCESS) {
                    it.data?.let {
                        if (it.isNotEmpty()) {
                            // Keep only the key body without PEM markers and line breaks
                            _publicKey = it.replace("-----BEGIN PUBLIC KEY-----", "")
                                .replace("-----END PUBLIC KEY-----", "").replace("\n", "")
                        }
                    }
                }
            }
        }
    }

    /**
     * Membership data is taken from the map only while none is stored, so the first value wins.
     * The voucher_count flow is collected inside viewModelScope until the scope ends, and each
     * call to init starts another collection.
     */
    fun init(baseUIState: BaseUIState) {
        viewModelScope.launch {
            baseUIState.data?.let {
                if (it is Map<*, *>) {
                    membershipData = membershipData ?: (it["membership_details"] as? MyMembershipData)
                    (it["voucher_count"] as? Flow<Pair<Int?, Int?>>)?.collectLatest { pair ->
                        _travelActiveVouchersCount.update {
                            // A null count becomes zero, so the pair (3, null) gives a travel
                            // count of 3 and a cabin count of 0.
                            pair.first ?: 0
                        }
                        _cabinActiveVouchersCount.update {
                            pair.second ?: 0
                        }
                    }
                }
            }

        }
    }

    fun setWebViewHeaderAndUrl(url: String?, header: String?) {
        webViewHeader = header
        webViewUrl = url
    }

    /**
     * Only the first phone entry is used. Missing membership data, contact or phones give an empty
     * string.
     */
    fun getCountryCallingCode(): String =
        membershipData?.contact?.phones?.firstOrNull()?.countryCallingCode ?: ""

    fun getPhoneNumber(): String = membershipData?.contact?.phones?.firstOrNull()?.number ?: ""

    fun getEmail(): String = membershipData?.contact?.emails?.firstOrNull()?.address ?: ""

    fun getMemberShipId(): String = membershipData?.membershipId ?: ""

    /**
     * A missing first or last name becomes an empty string before capitalizing, and the two parts
     * are always joined with one space.
     */
    fun getMemberShipName(): String {
        val firstName =
            membershipData?.individual?.identity?.name?.romanized?.firstName ?: ""
        val lastName =
            membershipData?.individual?.identity?.name?.romanized?.lastName ?: ""
        return with(LoyaltyUtils) { "${firstName.capitalized()} ${lastName.capitalized()}" }
    }

    /**
     * A voucher that was never selected reads as an empty string.
     */
    fun getSelectedVoucherId(): String = _selectedVoucherId ?: ""

    fun setSelectedVoucherId(voucherId: String) {
        _selectedVoucherId = voucherId
    }

    fun getSelectedVoucherExpiryDate(): String = _selectedVoucherExpiryDate

    fun setSelectedVoucherExpiryDate(selectedVoucherExpiryDate: String) {
        // Every occurrence of the "Valid till " prefix text is removed, so only the date text is
        // stored.
        _selectedVoucherExpiryDate = selectedVoucherExpiryDate.replace("Valid till ", "")
    }

    fun getPublicKey(): String = _publicKey

    fun getUrl(): String? = webViewUrl

    fun getHeader(): String? = webViewHeader
}
