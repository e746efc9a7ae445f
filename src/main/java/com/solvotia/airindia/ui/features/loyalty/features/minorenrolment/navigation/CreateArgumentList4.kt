/*
 * Builder block marking an argument nullable and giving it a null default, which makes it optional
 * in routes.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import androidx.navigation.NavArgumentBuilder

internal object CreateArgumentList4 : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.nullable = true
        navArgumentBuilder.defaultValue = null
    }
}
