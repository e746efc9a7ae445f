/*
 * Supplies an enter transition for navigation destinations that fades the incoming screen in over
 * one second.
 */
package com.solvotia.airindia.ui.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object FadeInEnterTransitionAlt :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {

    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The scope is ignored. Each call builds a fresh 1000 ms fade-in starting from fully
        // transparent.
        return fadeIn(animationSpec = tween(durationMillis = 1000))
    }

}
