/*
 * Draws one card in the active vouchers list for a given index and wires the card's selection to a
 * VoucherCardSelectionCallback. The instance holds the items list, view model, voucher type, a UI
 * state and the navigation callbacks. Each time the item is composed, a new callback is built and
 * bound to the item at that index. Each card sits in a full-width box with 5.dp padding, between
 * two 6f spacers.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import spacers.spacerHeight

import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.VoucherBookFlightData
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models.TravelVoucherCardData

class ActiveTabItemContent(
    private val items: List<Any?>,
    private val viewModel: VoucherListViewModel,
    private val voucherType: VoucherListViewModel.VoucherType,
    private val uiState: VoucherListViewModel.VoucherListUIState,
    private val onVoucherSelected: (String, String) -> Unit,
    private val navigateToBookFlight: ((VoucherBookFlightData) -> Unit)?
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // Every entry in items must be a non-null TravelVoucherCardData, or this cast throws.
        val item = items[index] as TravelVoucherCardData
        spacerHeight(6f)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = 5.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawing the card reads viewModel.uiState, while the callback gets the uiState passed
            // in at construction.
            GetVoucherCard(
                viewModel.uiState,
                item,
                true,
                VoucherCardSelectionCallback(
                    voucherType = voucherType,
                    viewModel = viewModel,
                    uiState = uiState,
                    onVoucherSelected = onVoucherSelected,
                    activeVoucher = item,
                    navigateToBookFlight = navigateToBookFlight
                ))
        }
        spacerHeight(6f)
    }
}
