/*
 * Composable lambda whose body is empty, so it emits no UI.
 */
package app.renredor.ui

import androidx.compose.runtime.Composable

object NoOpComposableA : @Composable () -> Unit {
    @Composable
    override fun invoke() {
    }

}
