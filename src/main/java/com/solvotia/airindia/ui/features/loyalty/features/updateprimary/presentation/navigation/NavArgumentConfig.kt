/*
 * Configures a navigation argument as optional: it is marked nullable and given a null default
 * value.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation

import androidx.navigation.NavArgumentBuilder

object NavArgumentConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.run {
            nullable = true
            defaultValue = null
        }
    }
}
