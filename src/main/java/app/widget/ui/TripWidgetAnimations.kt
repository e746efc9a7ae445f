/*
 * Declares two composable lambdas, enterSpec and exitSpec, whose bodies are empty.
 */
package app.widget.ui

import androidx.compose.runtime.Composable

object TripWidgetAnimations {
    val enterSpec: @Composable () -> Unit = {

    }
    val exitSpec: @Composable () -> Unit = {

    }
}
