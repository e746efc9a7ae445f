/*
 * Does the same back-stack pop as OtpPopBackStackAction, with the function type written as () ->
 * Unit instead of Function0.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda

internal class PopBackStackAction(private val navController: NavController) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
