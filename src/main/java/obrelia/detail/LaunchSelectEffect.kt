/*
 * Click handler that starts the pager select effect in a coroutine.
 */
package obrelia.detail

import androidx.compose.foundation.pager.PagerState as I_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchSelectEffect(
    private val scope: CoroutineScope,
    private val state: I_2,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // `launch` returns at once, so the click does not wait while the pager call suspends.
        scope.launch {
            BaggageTypeSelectEffect(state, index)
        }
    }
}
