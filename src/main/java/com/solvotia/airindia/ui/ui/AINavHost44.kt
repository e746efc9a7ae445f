/*
 * Each call navigates to the Loyalty route with the nav controller passed in.
 */
package com.solvotia.airindia.ui.ui

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

class AINavHost44(
    private val navController: NavHostController,
) :
    Lambda<Unit>(
        0
    ),
    () -> Unit {
    override fun invoke() {
        navController.navigate("Loyalty")
    }
}
