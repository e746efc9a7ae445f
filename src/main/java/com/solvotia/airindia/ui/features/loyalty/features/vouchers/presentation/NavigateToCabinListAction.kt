/*
 * Zero-argument callback that opens the cabin voucher list screen, the same target as
 * CabinVoucherListNavigationAction but built on Lambda.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda

internal class NavigateToCabinListAction(private val navController: NavController) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        navController.navigateToCabinVoucherListScreen()
    }
}
