/*
 * Zero-argument callback that opens the travel voucher list, and unlike CabinVoucherListAction it
 * records no analytics event first.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda

internal class TravelVoucherListAction(private val navController: NavController) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        navController.navigateToTravelVoucherList()
    }
}
