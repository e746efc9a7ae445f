/*
 * A no-argument callback that pops the top destination off the given NavController's back stack.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import androidx.navigation.NavController

class CloseLinkFlow(private val navController: NavController): () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
