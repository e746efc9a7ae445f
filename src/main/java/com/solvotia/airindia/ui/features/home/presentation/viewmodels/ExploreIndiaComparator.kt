/*
 * Orders Explore India items by homePageIndex after converting it with toInt, so a sort gives
 * ascending numeric order.
 */
package com.solvotia.airindia.ui.features.home.presentation.viewmodels

import com.solvotia.airindia.ui.features.home.core.models.HomeData

class ExploreIndiaComparator : Comparator<HomeData.Data.ExploreIndiaList.ExploreIndiaItem?> {
    override fun compare(
        a: HomeData.Data.ExploreIndiaList.ExploreIndiaItem?,
        b: HomeData.Data.ExploreIndiaList.ExploreIndiaItem?
    ): Int {
        // homePageIndex is compared numerically here
        val aVal = a?.homePageIndex?.toInt()
        val bVal = b?.homePageIndex?.toInt()
        // compareValues puts null before any value, so a null item or index sorts first; two nulls
        // compare equal.
        return compareValues(aVal, bVal)
    }
}
