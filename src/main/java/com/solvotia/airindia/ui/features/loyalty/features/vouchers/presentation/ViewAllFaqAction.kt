/*
 * Zero-argument callback that sends the given controller to the screen listing all FAQs.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda

internal class ViewAllFaqAction(private val navController: NavController) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        navController.navigateToViewAllFaqScreen()
    }
}
