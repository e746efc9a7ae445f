/*
 * Supplies an exit transition for navigation: the outgoing destination fades out over 1000
 * milliseconds, with the scope unused, so every exit is the same.
 */
package com.solvotia.airindia.ui.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

internal object AINavHostLambda11 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>,ExitTransition> {

    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition
    {

        return fadeOut(
            animationSpec = tween(1000)
        )
    }

}
