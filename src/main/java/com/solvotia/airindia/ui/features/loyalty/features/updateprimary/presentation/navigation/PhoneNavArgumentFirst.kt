/*
 * Declares a phone route argument as a string that may be null.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Lambda

object PhoneNavArgumentFirst : Lambda<Unit>(1),
    Function1<NavArgumentBuilder, Unit> {
    override fun invoke(p1: NavArgumentBuilder) {
        val navArgumentBuilder = p1
        navArgumentBuilder.type = NavType.StringType
        // Nullable lets the route carry null for this argument, and no default value is set here.
        navArgumentBuilder.nullable = true
    }

}
