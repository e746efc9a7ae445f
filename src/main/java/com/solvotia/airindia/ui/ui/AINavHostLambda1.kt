/*
 * Supplies an enter transition for navigation: the incoming destination fades in over 1000
 * milliseconds, and the transition scope is ignored, so every entry looks identical.
 */
package com.solvotia.airindia.ui.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object AINavHostLambda1 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>,EnterTransition> {

    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {

       return  fadeIn(
            animationSpec = tween(1000)
        )

    }
}
