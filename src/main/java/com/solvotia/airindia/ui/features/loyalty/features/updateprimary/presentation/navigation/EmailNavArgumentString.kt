/*
 * Declares a navigation argument as a string that may be null, for a route that lists this
 * argument.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Lambda

object EmailNavArgumentString : Lambda<Unit>(1),
    Function1<NavArgumentBuilder, Unit> {
    override fun invoke(p1: NavArgumentBuilder) {
        val navArgumentBuilder = p1
        navArgumentBuilder.type = NavType.StringType
        // No default value is set here, unlike EmailNavArgumentNullable.
        navArgumentBuilder.nullable = true
    }

}
