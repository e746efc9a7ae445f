/*
 * Provides a fresh Compose state holder for an optional PaymentOption that starts empty. Each
 * invoke call returns a new, independent MutableState.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.functions.Function0
import payment.PaymentOption

internal object OneWayAndRoundScreenShowClearAirportDialogue2 : Function0<MutableState<PaymentOption?>> {
    override fun invoke(): MutableState<PaymentOption?> {
        return mutableStateOf(null)
    }
}
