/*
 * Renders the tab row indicator: from the list of tab positions it takes the entry at the UI
 * state's selected partner index and draws the indicator placed against that tab.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltypartnerslist

import kotlin.jvm.functions.Function3 as n_2

import androidx.compose.material3.TabPosition as k5_2
import androidx.compose.material3.TabRowDefaults as l5_2

import androidx.compose.runtime.Composer as l_2

import androidx.compose.foundation.layout.SizeKt as i_2

import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState

import w0.j_2

// Draws the one-pixel indicator under the tab of the selected partner.
private class PartnersScreenItem(
    private val uiState: LoyaltyLandingUiState
) : n_2<List<k5_2>, l_2, Int, Unit> {
    override operator fun invoke(it: List<k5_2>, composer: l_2, changed: Int) {
        val defaults = l5_2.a
        // selectedPartnerIndex must be within the positions list; an index past its end throws
        // IndexOutOfBoundsException.
        j_2.a(i_2.i(l5_2.e(it[uiState.selectedPartnerIndex]), 1f), composer, 0)
    }
}
