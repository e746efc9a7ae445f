/*
 * A navigation enter transition that fades the incoming destination in over one second.
 */
package com.solvotia.airindia.ui.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object FadeInEnterTransition :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {

    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The scope is not read, so every destination gets the same fade from fully transparent,
        // lasting 1000 ms.
        return fadeIn(animationSpec = tween(durationMillis = 1000))
    }

}
