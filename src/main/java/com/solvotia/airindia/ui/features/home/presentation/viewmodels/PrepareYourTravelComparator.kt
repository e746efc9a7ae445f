/*
 * Comparator over nullable Prepare Your Travel items, so lists holding null entries can be sorted.
 */
package com.solvotia.airindia.ui.features.home.presentation.viewmodels

import com.solvotia.airindia.ui.features.home.core.models.HomeData

/**
 * Sorts data items by homePageIndex in ascending order
 */
class PrepareYourTravelComparator : Comparator<HomeData.Data.PrepareYourTravelList.PrepareYourTravelItem?> {
    override fun compare(
        a: HomeData.Data.PrepareYourTravelList.PrepareYourTravelItem?,
        b: HomeData.Data.PrepareYourTravelList.PrepareYourTravelItem?
    ): Int {
        // homePageIndex is compared as it is, with no toInt, and compareValues puts a null item or
        // index first.
        return compareValues(a?.homePageIndex, b?.homePageIndex)
    }
}
