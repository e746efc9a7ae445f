/*
 * Reacts when a voucher card is chosen, branching on voucher type. Travel vouchers update the view
 * model's selection and, only in single-selection mode, go straight to the redemption check and
 * the booking flow. Cabin vouchers go to the redemption check and, if redemption is allowed,
 * report the voucher through onVoucherSelected. Other types are ignored.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common

import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.VoucherBookFlightData
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models.TravelVoucherCardData

internal class VoucherCardSelectionCallback(
    private val voucherType: VoucherListViewModel.VoucherType,
    private val viewModel: VoucherListViewModel,
    private val uiState: VoucherListViewModel.VoucherListUIState,
    private val onVoucherSelected: (String, String) -> Unit,
    private val activeVoucher: TravelVoucherCardData,
    private val navigateToBookFlight: ((VoucherBookFlightData) -> Unit)?
) : kotlin.jvm.functions.Function1<TravelVoucherCardData, Unit> {
    override fun invoke(
        voucherCardData: TravelVoucherCardData
    ) {
        when(voucherType) {
            VoucherListViewModel.VoucherType.TRAVEL -> {
                viewModel.updateSelectedVoucher(voucherCardData, uiState.isMultiSelectionEnabled)
                // In multi-selection mode the tap only updates the selection; no redemption check
                // or navigation follows.
                if(!uiState.isMultiSelectionEnabled) {
                    viewModel.checkRedemptionAllowedAndProceed(VoucherBookFlightCallback(navigateToBookFlight = navigateToBookFlight, viewModel = viewModel))
                }
            }
            VoucherListViewModel.VoucherType.CABIN -> {
                // This branch uses the activeVoucher given at construction and ignores the
                // voucherCardData argument.
                viewModel.checkRedemptionAllowedAndProceed(
                    VoucherSelectedCallback(onVoucherSelected = onVoucherSelected, activeVoucher = activeVoucher)
                )
            }
            else -> {
            }
        }
    }
}
