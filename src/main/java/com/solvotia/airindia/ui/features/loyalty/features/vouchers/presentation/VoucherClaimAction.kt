/*
 * Claim action that sends the PNR, last name and selected voucher id to the shared view model's
 * claim-by-PNR call. The result comes back through a VoucherClaimResponseHandler, which receives
 * the same state holders so it can drive the loader, the error dialogue and navigation.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel

internal class VoucherClaimAction(
    private val sharedViewModel: VoucherSharedViewModel,
    private val uiState: State<ClaimByPnrUIState>,
    private val context: Context,
    private val navController: NavController,
    private val showLoader: MutableState<Boolean>,
    private val showErrorDialogue: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // uiState.value is read on each invocation, so the latest typed values are sent, and a new
        // handler is built for every call.
        sharedViewModel.getVoucherClaimByPNR(
            uiState.value.pnr,
            uiState.value.lastName,
            sharedViewModel.selectedVoucherId,
            VoucherClaimResponseHandler(
                sharedViewModel,
                context,
                navController,
                uiState,
                showLoader,
                showErrorDialogue,
            ),
        )
    }
}
