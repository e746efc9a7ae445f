/*
 * Exposes two shared composable lambdas that draw nothing, for callers needing empty content.
 */
package app.renredor.ui

import androidx.compose.runtime.Composable

object ComposableLambdaHolder {
    val ContentLambdaA: @Composable () -> Unit = NoOpComposableA
    val ContentLambdaB: @Composable () -> Unit = NoOpComposableB

}
