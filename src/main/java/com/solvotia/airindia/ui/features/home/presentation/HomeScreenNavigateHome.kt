/*
 * Builds navigation options that clear the back stack down to and including the "Home" entry.
 */
package com.solvotia.airindia.ui.features.home.presentation

import androidx.navigation.NavOptionsBuilder

object HomeScreenNavigateHome : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo("Home") {
            inclusive = true
        }
    }
}
