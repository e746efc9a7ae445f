/*
 * Creates a new Compose mutable state set to true on each call, so every caller gets its own
 * independent flag.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object FirstAppearState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
