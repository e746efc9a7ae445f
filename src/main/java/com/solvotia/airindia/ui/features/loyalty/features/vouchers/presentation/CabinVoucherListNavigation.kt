/*
 * Holds the navigation options and the click action used to return to the cabin voucher screen.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.internal.Lambda

internal object CabinVoucherListNavigation : Lambda<Unit>(1),
    Function1<NavOptionsBuilder, Unit> {
    override fun invoke(invoke: NavOptionsBuilder) {
        // Pops back to the cabin voucher route, and CabinVoucherListPopUpTo makes this inclusive,
        // so that entry is removed as well.
        invoke.popUpTo(route = "Loyalty/cabin_voucher_screen", popUpToBuilder = CabinVoucherListPopUpTo)
    }
}

internal class CabinVoucherListNavigationAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateToCabinVoucherListScreen()
    }
}
