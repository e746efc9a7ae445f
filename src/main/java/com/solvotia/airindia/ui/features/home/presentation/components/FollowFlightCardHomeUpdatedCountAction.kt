/*
 * Stores each count it receives in the shared MutableIntState, which recomposes anything reading
 * it.
 */
package com.solvotia.airindia.ui.features.home.presentation.components

import androidx.compose.runtime.MutableIntState

internal class FollowFlightCardHomeUpdatedCountAction(private val updatedCount: MutableIntState) : (Int) -> Unit {
    override fun invoke(newCount: Int) {
        updatedCount.intValue = newCount
    }
}
