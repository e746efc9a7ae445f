/*
 * A text-change handler that holds the search state; each invoke passes the received string and
 * that state to invokeLambda2.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus

import androidx.compose.runtime.MutableState
import kotlin.Unit

internal class ClaimYourPointsScreen23_3_5_1_1_1_1(private val searchText: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        _ClaimYourPointsScreen23_3_5.invokeLambda2(searchText, it)
    }
}
