/*
 * Declares a composable screen that accepts the shared voucher view model but emits no UI and
 * reads nothing from it.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

import androidx.compose.runtime.Composable
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel

@Composable
fun CabinUpgradeScreen(sharedViewModel: VoucherSharedViewModel) {
    // Nothing is rendered for this screen.
}
