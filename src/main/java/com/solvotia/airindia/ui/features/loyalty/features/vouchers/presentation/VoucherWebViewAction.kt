/*
 * Two-argument callback that stores a web view header and URL in the shared voucher viewmodel,
 * then opens the voucher web view screen.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavController
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel
import kotlin.jvm.internal.Lambda

internal class VoucherWebViewAction(
    private val sharedViewmodel: VoucherSharedViewModel,
    private val navController: NavController
) : Lambda<Unit>(2), Function2<String, String, Unit> {
    override fun invoke(faq: String, label: String) {
        // The values are stored before navigating, so they are already in place when the
        // destination is reached.
        sharedViewmodel.setWebViewHeaderAndUrl(faq, label)
        navController.navigateToVoucherWebViewScreen()
    }
}
