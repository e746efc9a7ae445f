/*
 * Sets a navigation argument to the string type with an empty-string default, the same setup as
 * the other string argument builder.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object EmptyStringArgumentBuilder : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.defaultValue = ""
    }
}
