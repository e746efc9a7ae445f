/*
 * Declares a composable that takes the shared voucher view model and emits no UI of its own.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.travel

import androidx.compose.runtime.Composable
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel

@Composable
fun TravelVoucherScreen(
    sharedViewModel : VoucherSharedViewModel
) {
}
