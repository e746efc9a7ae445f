/*
 * Exposes a LazyListState's first visible item index as a function that reads the state again on
 * every call.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.flighttimetable

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Lambda

internal class FirstVisibleItemIndex(private val lazyListState: LazyListState) : Lambda<Int>(0),
    () -> Int {

    override fun invoke(): Int {
        return lazyListState.firstVisibleItemIndex
    }
}
