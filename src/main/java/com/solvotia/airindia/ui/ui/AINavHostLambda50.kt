/*
 * A zero-argument callback that calls s() on the navigation controller it captured at
 * construction.
 */
package com.solvotia.airindia.ui.ui

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavHostController as Q_2

internal class AINavHostLambda50(
    private val navController: Q_2,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        navController.s()
    }
}
