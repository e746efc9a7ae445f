/*
 * Callable that, when invoked, pops the top destination off the given NavController's back stack.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavController

internal class BackFromPnrDetailAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
