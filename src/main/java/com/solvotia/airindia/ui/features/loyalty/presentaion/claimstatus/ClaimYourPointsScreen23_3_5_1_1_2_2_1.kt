/*
 * The click handler for the icon shown when text is present; invoke sends the stored search state
 * and an empty string to invokeLambda2.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus

import androidx.compose.runtime.MutableState
import kotlin.Unit

internal class ClaimYourPointsScreen23_3_5_1_1_2_2_1(private val searchText: MutableState<String>) : Function0<Unit> {
    override fun invoke() {
        _ClaimYourPointsScreen23_3_5.invokeLambda2(searchText, "")
    }
}
