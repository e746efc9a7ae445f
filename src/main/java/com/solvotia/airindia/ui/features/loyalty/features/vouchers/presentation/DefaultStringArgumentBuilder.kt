/*
 * Configures a navigation argument as a string type whose value defaults to an empty string when
 * the route omits it.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object DefaultStringArgumentBuilder : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.defaultValue = ""
    }
}
