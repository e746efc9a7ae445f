/*
 * Zero-argument callback that pops the top destination off the given controller's back stack.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda

internal class OtpPopBackStackAction(
    private val navController: NavController
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
