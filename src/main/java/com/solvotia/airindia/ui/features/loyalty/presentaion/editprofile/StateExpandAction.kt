/*
 * Callback that opens the state dropdown by setting its expanded state to true, with no condition.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import androidx.compose.runtime.State as q0_2

/** Opens state dropdown. */
internal class StateExpandAction(
    private val isStateExpanded: q0_2<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setIsStateExpanded(isStateExpanded, true)
    }
}
