/*
 * Zero-argument content function that draws nothing, for slots needing content but having none.
 */
package obrelia.detail

import androidx.compose.runtime.Composable
import kotlin.jvm.functions.Function0 as ComposableFunction0

internal object EmptyContentLambda : ComposableFunction0<Unit> {
    @Composable
    override operator fun invoke() {
        // Empty composable content
    }
}
