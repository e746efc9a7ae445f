/*
 * Holds the My Bags screen's recent and trip-derived baggage lists, a loading flag, and the chosen
 * list filter.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen

import com.solvotia.airindia.ui.features.baggagetracker.core.helpers.MyBaggageFilterEnum
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerUIData

data class BaggageTrackerMyBagsState(
    val myBaggageRecentList: List<BaggageTrackerUIData>,
    val myBaggageFromMyTripList: List<BaggageTrackerUIData>,
    var isMyBagsListLoading: Boolean = true,
    var selectedEnumFilterForMyBaggage: MyBaggageFilterEnum = MyBaggageFilterEnum.SHOWALL,
) {
    companion object {
        /**
         * Matches the constructor defaults (loading true, SHOWALL) with both lists empty, so it
         * serves as the state before any list has arrived.
         */
        val EMPTY = BaggageTrackerMyBagsState(
            myBaggageRecentList = emptyList(),
            myBaggageFromMyTripList = emptyList(),
            isMyBagsListLoading = true,
            selectedEnumFilterForMyBaggage = MyBaggageFilterEnum.SHOWALL
        )
    }
}
