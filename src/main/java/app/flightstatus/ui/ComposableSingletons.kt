/*
 * Holds two shared composable lambdas, each rendering nothing, for reuse as empty content.
 */
package app.flightstatus.ui

import androidx.compose.runtime.Composable

object ComposableSingletons {

    val emptyContentLambda: @Composable (() -> Unit) = {}

    val cardBodyLambda: @Composable ((List<*>) -> Unit) = { _ -> }
}
