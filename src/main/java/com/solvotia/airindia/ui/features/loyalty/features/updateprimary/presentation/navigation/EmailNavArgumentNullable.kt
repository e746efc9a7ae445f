/*
 * Configures a navigation argument as optional. It may hold null, and it falls back to null when
 * the route leaves it out.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation

import androidx.navigation.NavArgumentBuilder
import kotlin.jvm.internal.Lambda

object EmailNavArgumentNullable : Lambda<Unit>(1), (NavArgumentBuilder) -> Unit {
    override fun invoke(p1: NavArgumentBuilder) {
        val navArgumentBuilder = p1
        navArgumentBuilder.nullable = true
        // With a null default, the destination can open without this argument.
        navArgumentBuilder.defaultValue = null
    }

}
