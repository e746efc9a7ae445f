/*
 * Supplies a fresh error flag, starting false, each time it is invoked.
 */
package com.solvotia.airindia.ui.features.boardingpass.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object BoardingPassErrorState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(value = false)
    }
}
