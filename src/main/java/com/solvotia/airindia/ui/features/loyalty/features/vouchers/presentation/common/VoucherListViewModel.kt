/*
 * Backs the voucher list screens. It loads the active vouchers once into a StateFlow of UI state,
 * pages expired and used vouchers through two Pagers, and tracks which active vouchers the user
 * has selected. Callers must set the voucher type first, because every request reads it from the
 * state to choose the type filter. Selection edits rewrite the displayed list, while a second copy
 * keeps the full fetched list so it can be restored. A redemption check through the loyalty use
 * case reports failures as an alert dialog state that clearError resets.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.models.VoucherRemoteConfigMessage
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.AlertType
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.VoucherBookFlightData
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.VouchersAPIResponse
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.domain.VoucherListUseCase
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.mappers.toVoucherCardUiData
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models.TravelVoucherCardData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.airindia.repository.AirIndiaRepository as AppUseCaseProvider

class VoucherListViewModel(
    private val voucherListUseCase: VoucherListUseCase,
    private val appUseCaseProvider: AppUseCaseProvider,
    private val loyaltyLandingUseCase: LoyaltyLandingUseCase,
    private val context: Context
) : ViewModel() {

    /**
     * Base size of 10. The Pagers add 52 to it, so each paged request uses 62. GetVouchers also
     * subtracts this base of 10 when it computes a previous key.
     */
    val pageSize = 10
    /**
     * The voucher type starts as null, so any fetch made before setVoucherType sends an empty type
     * string.
     */
    private val _uiState = MutableStateFlow(VoucherListUIState(voucherType = null))
    val uiState = _uiState.asStateFlow()
    /**
     * This and the next field stay null until init reads them from the app repository.
     */
    var travelVoucherInfo: VoucherRemoteConfigMessage.TravelVoucherInfo? = null
    var cabinUpgradeVoucherInfo: VoucherRemoteConfigMessage.CabinVoucherRedeemSteps? = null

    /**
     * Every change goes through copy inside _uiState.update, so collectors receive a new instance.
     * activeVouchers holds the raw API records used for booking. activeVouchersUIDataCopy keeps
     * the unfiltered card list that the selection logic falls back to.
     */
    data class VoucherListUIState(
        var isMultiSelectionEnabled: Boolean = false,
        var voucherType: VoucherType?,
        var isLoading: Boolean = false,
        var error: String? = null,
        var activeVouchers: List<VouchersAPIResponse.ResponsePayload.VoucherData>? = null,
        val alertDialogState: AlertType? = null,
        var activeVouchersUIData: Resource<List<TravelVoucherCardData>> = Resource.loading(null),
        var activeVouchersUIDataCopy: Resource<List<TravelVoucherCardData>> = Resource.loading(null)
    )

    fun checkRedemptionAllowedAndProceed(onRedemptionAllowed: (Boolean) -> Unit) {
        viewModelScope.launch {
            // collectLatest cancels handling of an older emission when a newer one arrives. A
            // LOADING emission turns the spinner on, and SUCCESS or most ERROR messages turn it
            // off again.
            loyaltyLandingUseCase.getOtpRequired().collectLatest {
                when (it.status) {
                    Status.SUCCESS -> {
                        val data = it.data
                        // A null payload counts as not blocked, so the callback still runs with
                        // true.
                        if(data?.isRedemptionBlocked == true){
                            _uiState.update { state ->
                                state.copy(
                                    isLoading = false,
                                    alertDialogState = AlertType.REDEMPTION_BLOCKED
                                )
                            }
                        }else {
                            _uiState.update { state ->
                                state.copy(
                                    isLoading = false,
                                )
                            }
                            onRedemptionAllowed.invoke(true)
                        }
                    }

                    Status.ERROR -> {
                        // The dialog is chosen by matching the exact error message text. An
                        // "Unauthorized" message leaves the state unchanged, including isLoading.
                        when (it.message) {
                            "Network error", "Network timeout" -> _uiState.update { state ->
                                state.copy(
                                    isLoading = false,
                                    alertDialogState = AlertType.NO_INTERNET_WITHOUT_RETRY
                                )
                            }

                            "Unauthorized" -> {
                                // No dialog is shown for unauthorized errors
                            }

                            else -> _uiState.update { state ->
                                state.copy(
                                    isLoading = false,
                                    alertDialogState = AlertType.SOMETHING_WENT_WRONG
                                )
                            }
                        }
                    }

                    Status.LOADING -> _uiState.update { state ->
                        state.copy(
                            isLoading = true,
                        )
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Only the dialog is dismissed. The loading flag and the voucher lists keep their values.
     */
    fun clearError() {
        _uiState.update { state ->
            state.copy(
                alertDialogState = null
            )
        }
    }

    fun fetchActiveVouchers() {
        viewModelScope.launch {
            // The list goes back to loading with no data. If init runs while this is in flight, it
            // will see null data and start another fetch.
            _uiState.update { state ->
                state.copy(activeVouchersUIData = Resource.loading(null))
            }
            // The type is read when this coroutine runs, so setVoucherType must come before init
            // for the filter to apply.
            val voucherType = when (_uiState.value.voucherType) {
                VoucherType.TRAVEL -> "CT"
                VoucherType.CABIN -> "Upgrade Voucher"
                else -> ""
            }
            // A null page number asks for no specific page, and the count is requested. A null
            // response is treated as an error with a default message.
            val activeVoucherResponse =
                voucherListUseCase.getTravelVouchers(
                    pageNumber = null,
                    status = "ACTIVE",
                    type = voucherType,
                    includeTotalCount = true,
                    sort = "-issueDate"
                )
            val activeVouchersUIData = if (activeVoucherResponse?.status == Status.SUCCESS) {
                Resource.success(
                    activeVoucherResponse.data?.responsePayload?.data.toVoucherCardUiData(context)
                )
            } else {
                Resource.error(activeVoucherResponse?.message ?: "Something went wrong", null)
            }
            // The raw records are stored even when the status is not SUCCESS. Both card lists get
            // the same result, so the copy starts as the full unfiltered list.
            val activeVouchers = activeVoucherResponse?.data?.responsePayload?.data
            _uiState.update { state ->
                state.copy(
                    activeVouchers = activeVouchers,
                    activeVouchersUIData = activeVouchersUIData,
                    activeVouchersUIDataCopy = activeVouchersUIData
                )
            }
        }
    }

    /**
     * TRAVEL is sent to the API as "CT" and CABIN as "Upgrade Voucher".
     */
    enum class VoucherType {
        TRAVEL, CABIN
    }

    /** The proceed button: once redemption is allowed, the selected vouchers go on to the booking. */
    fun proceed(navigateToBookFlight: ((VoucherBookFlightData) -> Unit)?) =
        checkRedemptionAllowedAndProceed(VoucherBookFlightCallback(navigateToBookFlight, this))

    /**
     * Card voucher numbers are matched against raw record voucherIds. If no cards are selected,
     * the result wraps an empty list. If no card data is loaded, the method returns null.
     */
    fun getBookFlightData():VoucherBookFlightData?{
        val selectedVouchers = _uiState.value.activeVouchersUIData.data?.
        filter { it.isSelected }?.map { it.voucherNumber }

        val vouchersToSendForBooking = _uiState.value.activeVouchers?.
        filter { it.voucherId in (selectedVouchers ?: emptyList()) }

        return _uiState.value.activeVouchersUIData.data?.let {
            VoucherBookFlightData(vouchersToSendForBooking)
        }
    }

    /**
     * The fetch happens only when no card data exists. A screen reusing this ViewModel keeps its
     * list, while an earlier error, which leaves data null, leads to a refetch.
     */
    fun init() {
        travelVoucherInfo = appUseCaseProvider.getTravelVoucherInfo2()
        cabinUpgradeVoucherInfo = appUseCaseProvider.getCabinVoucherSteps()

        val alreadyFetchedVouchers = _uiState.value.activeVouchersUIData.data
        if(alreadyFetchedVouchers==null) fetchActiveVouchers()
    }

    fun setVoucherType(voucherType: VoucherType) {
        _uiState.update { state ->
            state.copy(
                voucherType = voucherType
            )
        }
    }

    /**
     * In multi-select mode, tapping a card toggles it. While any card stays selected, the list
     * shrinks to selected cards plus those sharing the tapped card's cabin class. For example,
     * from economy A, business B and economy C, tapping A leaves A and C. Tapping A again clears
     * all selections and restores A, B and C from the copy. In single-select mode, only the tapped
     * card is marked selected.
     */
    fun updateSelectedVoucher(
        selectedVoucher: TravelVoucherCardData?,
        multiSelectionEnabled: Boolean
    ) {
        val selectedVouchers = _uiState.value.activeVouchersUIData.data?.let { filteredVouchers ->
            if (multiSelectionEnabled) {
                val selectedCabinClass = selectedVoucher?.cabinClass
                val vouchers = filteredVouchers.map {
                    if (it.voucherNumber == selectedVoucher?.voucherNumber) {
                        it.copy(isSelected = !it.isSelected)
                    } else it
                }
                if (vouchers.any { it.isSelected }) {
                    vouchers.filter { it.isSelected || it.cabinClass == selectedCabinClass }
                } else {
                    // Restoring from the copy also drops every selection flag, because the copy
                    // was never modified.
                    _uiState.value.activeVouchersUIDataCopy.data
                }
            } else {
                filteredVouchers.map { it.copy(isSelected = it.voucherNumber == selectedVoucher?.voucherNumber) }
            }
        }

        // If no card data was loaded, the unfiltered copy is published instead.
        _uiState.update { state ->
            state.copy(
                activeVouchersUIData = Resource.success(
                    selectedVouchers ?: _uiState.value.activeVouchersUIDataCopy.data
                )
            )
        }
    }

    /**
     * cachedIn keeps the loaded pages in viewModelScope, so collectors that subscribe again reuse
     * them instead of reloading. Each refresh builds a new GetVouchers.
     */
    var expiredVouchers = Pager(
        config = PagingConfig(
            pageSize = pageSize.plus(52)
        ),
        pagingSourceFactory = {
            GetVouchers(voucherListUseCase, status = "EXPIRED")
        }
    ).flow.cachedIn(viewModelScope)

    var usedVouchers = Pager(
        config = PagingConfig(pageSize = pageSize.plus(52)),
        pagingSourceFactory = {
            GetVouchers(voucherListUseCase, status = "USED")
        }
    ).flow.cachedIn(viewModelScope)

    /**
     * Expired vouchers are ordered by expiry date and used vouchers by issue date. Any other
     * status sends no sort.
     */
    private fun getSort(status: String): String? {
        return when(status){
            "EXPIRED" -> "-expiryDate"
            "USED" -> "-issueDate"
            else -> null
        }
    }

    /**
     * It is an inner class so it can read the current voucher type from _uiState and the context
     * used for card mapping. The key is an item offset, not a page index.
     */
    inner class GetVouchers(
        private val voucherListUseCase: VoucherListUseCase,
        val status: String,
    ) : PagingSource<Int, TravelVoucherCardData>() {
        override fun getRefreshKey(state: PagingState<Int, TravelVoucherCardData>): Int {
            // With the 62 item page size, an anchor at position 100 refreshes from offset 69. An
            // anchor at position 20 would give -11, which is replaced by 0.
            return state.anchorPosition?.minus(state.config.pageSize / 2)?.takeIf { it >= 0 } ?: 0
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TravelVoucherCardData> {
            return try {
                val nextPage = params.key ?: 0
                val voucherType = when (_uiState.value.voucherType) {
                    VoucherType.TRAVEL -> "CT"
                    VoucherType.CABIN -> "Upgrade Voucher"
                    else -> ""
                }
                val response = voucherListUseCase.getTravelVouchers(
                    pageNumber = nextPage,
                    status = status,
                    type = voucherType,
                    includeTotalCount = null,
                    sort = getSort(status)
                )
                if (response?.status == Status.SUCCESS) {
                    // The next key is the returned offset plus the limit. For example, with a
                    // count of 100, offset 0 and limit 62 give 62. Then offset 62 gives 124, which
                    // is at least 100, so nextKey becomes null and paging stops. A missing meta
                    // block yields 0 >= 0, which also ends paging.
                    val nextPageToSend =
                        (response.data?.responsePayload?.meta?.page?.offset ?: 0) + (response.data?.responsePayload?.meta?.page?.limit ?: 0)
                    val endReached =
                        nextPageToSend >= (response.data?.responsePayload?.meta?.count ?: 0)
                    LoadResult.Page(
                        data = response.data?.responsePayload?.data.toVoucherCardUiData(context),
                        prevKey = if (nextPage == 0) null else nextPage - pageSize,
                        nextKey = if (endReached) null else (response.data?.responsePayload?.meta?.page?.offset ?: 0) +
                            (response.data?.responsePayload?.meta?.page?.limit ?: 0)
                    )
                } else {
                    // A non-success response and any thrown exception both become a
                    // LoadResult.Error, so the Pager reports an error state instead of crashing.
                    LoadResult.Error(Exception(response?.message))
                }
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }
    }


}
