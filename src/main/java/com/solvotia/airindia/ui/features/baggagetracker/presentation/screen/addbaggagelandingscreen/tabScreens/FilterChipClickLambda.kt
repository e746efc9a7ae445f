/*
 * Binds one filter value to a click callback, giving a chip a no-argument handler that reports its
 * own filter.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.addbaggagelandingscreen.tabScreens

import com.solvotia.airindia.ui.features.baggagetracker.core.helpers.MyBaggageFilterEnum

internal class FilterChipClickLambda(
    private val onFilterChipClick: (MyBaggageFilterEnum) -> Unit,
    private val filter: MyBaggageFilterEnum,
) : () -> Unit {
    override fun invoke() {
        onFilterChipClick.invoke(filter)
    }
}
