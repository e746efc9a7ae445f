package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import androidx.navigation.NavArgumentBuilder as h_2

/**
 * All six CreateArgumentList objects apply these same two steps, in this order.
 */
internal object CreateArgumentList1 : Function1<h_2, Unit> {
    override fun invoke(navArgumentBuilder: h_2) {
        navArgumentBuilder.nullable = true
        navArgumentBuilder.defaultValue = null
    }
}
