/*
 * Configures a navigation argument as a boolean that falls back to false when the route does not
 * supply it.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object BooleanArgumentBuilder : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
        builder.defaultValue = false
    }
}
