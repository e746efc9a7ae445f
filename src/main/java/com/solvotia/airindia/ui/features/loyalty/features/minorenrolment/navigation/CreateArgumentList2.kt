package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import androidx.navigation.NavArgumentBuilder as h_2

/**
 * Same two steps as CreateArgumentList1; the order stays the same.
 */
internal object CreateArgumentList2 : Function1<h_2, Unit> {
    override fun invoke(navArgumentBuilder: h_2) {
        navArgumentBuilder.nullable = true
        navArgumentBuilder.defaultValue = null
    }
}
