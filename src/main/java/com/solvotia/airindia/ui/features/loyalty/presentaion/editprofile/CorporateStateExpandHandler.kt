/*
 * Writes true to the shared isStateExpanded state on every call, without checking any country-code
 * flag.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import androidx.compose.runtime.State as q0_2

internal class CorporateStateExpandHandler(
    private val isStateExpanded: q0_2<Boolean>
) : () -> Unit {
    override fun invoke() {
        writeStateExpanded(isStateExpanded, true)
    }
}
