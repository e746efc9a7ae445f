package com.solvotia.airindia.ui.core.presentation

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options that pop the back stack up to and including
 * the Home destination.
 */
internal val navigateToHome: NavOptionsBuilder.() -> Unit = {
    popUpTo("Home", popUpToInclusive)
}
