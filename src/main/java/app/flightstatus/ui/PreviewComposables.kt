/*
 * Supplies an AnimatedVisibilityScope content lambda that ignores its scope and draws the default
 * gold badge.
 */
package app.flightstatus.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object PreviewComposables {

    val previewLambda: @Composable (AnimatedVisibilityScope.() -> Unit) =
        { GoldBadge.GoldBadgeContent() }

}
