package com.solvotia.airindia.ui.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/**
 * Exit transition: a 1000 ms fade-out, the same length as the other fades in this package.
 */
internal object AINavHostLambda13 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>,ExitTransition> {

    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
       return fadeOut(
            animationSpec = tween(1000)
        )
    }

}
