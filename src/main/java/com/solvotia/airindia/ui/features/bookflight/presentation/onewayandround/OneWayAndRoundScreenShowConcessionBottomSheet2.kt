/*
 * Provides a new Compose boolean state that starts as false. Each invoke call returns its own
 * MutableState.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.functions.Function0

internal object OneWayAndRoundScreenShowConcessionBottomSheet2 : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
