/*
 * Callable that puts the given VoucherBookFlightData into the base UI state through the supplied
 * updater, then navigates to the "Book Flight" route.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavController
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.VoucherBookFlightData
import com.solvotia.airindia.ui.ui.BaseUIState

internal class VoucherBookFlightSelectAction(
    private val updateBaseUIState: (BaseUIState) -> Unit,
    private val baseUIState: BaseUIState,
    private val navController: NavController
) : (VoucherBookFlightData) -> Unit {
    override fun invoke(data: VoucherBookFlightData) {
        // The copy takes the BaseUIState captured at construction and replaces only data. All
        // other fields come from that captured value, not from any newer state.
        updateBaseUIState(
            baseUIState.copy(
                data = data
            )
        )
        navController.navigate("Book Flight")
    }
}
