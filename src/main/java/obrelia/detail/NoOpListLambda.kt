/*
 * Accepts a list of strings and ignores it, for callers needing a list handler without behaviour.
 */
package obrelia.detail

import androidx.compose.runtime.Composable
import kotlin.jvm.functions.Function1 as ComposableFunction1

internal object NoOpListLambda : ComposableFunction1<List<String>, Unit> {
    @Composable
    override fun invoke(it: List<String>) {
        // No-op implementation
    }
}
