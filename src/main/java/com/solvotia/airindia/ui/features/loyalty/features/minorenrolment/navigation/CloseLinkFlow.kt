package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import androidx.navigation.NavController as m_2

class CloseLinkFlow(private val navController: m_2): () -> Unit {
    override fun invoke() {
        // Same call as PopBackStackAction.
        navController.popBackStack()
    }
}
