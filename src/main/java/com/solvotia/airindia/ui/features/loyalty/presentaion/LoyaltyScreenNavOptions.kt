package com.solvotia.airindia.ui.features.loyalty.presentaion

import androidx.navigation.NavOptionsBuilder

/**
 * Pops the back stack back to the "Home" route and removes Home too.
 */
private val popUpToHomeNavOptions: (NavOptionsBuilder.() -> Unit) = {
    popUpTo("Home") {
        inclusive = true
    }
}
