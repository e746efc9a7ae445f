package com.solvotia.airindia.ui.features.flightschedule.presentation.flighttimetable

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

// Marks the list as scrolled once the first visible index is past the top, and hides the box
internal class HasUserScrolledCollector<T : Any?>(
    private val hasUserScrolled: MutableState<Boolean>,
    private val showBox: MutableState<Boolean>,
) : FlowCollector<Int> {

    /**
     * Index 0 means not scrolled, so returning to the top clears the flag. The box is hidden on
     * every emission, including 0.
     */
    override suspend fun emit(value: Int) {
        hasUserScrolled.value = value > 0
        showBox.value = false
    }
}
