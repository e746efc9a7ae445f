/*
 * Builder block that makes a navigation argument optional: it may hold null, and null is its
 * default.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import androidx.navigation.NavArgumentBuilder

internal object CreateArgumentList1 : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.nullable = true
        navArgumentBuilder.defaultValue = null
    }
}
