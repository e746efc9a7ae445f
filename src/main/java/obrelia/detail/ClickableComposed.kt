/*
 * Makes an element clickable without visual feedback. Each click launches the pager select effect
 * for `index` in the given scope.
 */
package obrelia.detail

import androidx.compose.foundation.pager.PagerState as I_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.CoroutineScope

internal fun Modifier.clickableComposed(
    scope: CoroutineScope,
    state: I_2,
    index: Int,
): Modifier = this.composed {
    // `remember` keeps one interaction source across recompositions of this composed modifier.
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = true,
        onClickLabel = null,
        role = null,
        onClick = LaunchSelectEffect(scope, state, index)
    )
}
