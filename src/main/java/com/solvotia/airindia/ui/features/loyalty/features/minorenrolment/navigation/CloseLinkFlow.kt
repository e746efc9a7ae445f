package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import app.runtime.m_2

class CloseLinkFlow(private val navController: m_2): () -> Unit {
    override fun invoke() {
        // Same call as PopBackStackAction.
        navController.s()
    }
}
