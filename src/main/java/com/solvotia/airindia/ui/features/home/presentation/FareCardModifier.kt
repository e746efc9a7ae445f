/*
 * Wraps a caller's modifier so that tapping a fare card runs a FareClickAction built from the
 * card's item, the context, both navigation callbacks and the optional fare data. Invoke must run
 * during composition because it remembers its interaction source.
 */
package com.solvotia.airindia.ui.features.home.presentation

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.solvotia.airindia.ui.core.data.models.populardestinationfare.response.Data
import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinationsData

// Ripple-free click handling for a discover destination fare card.
internal class FareCardModifier(
    private val item: DiscoverDestinationsData,
    private val context: Context,
    private val homeNavigation: (HomeRoute, Any) -> Unit,
    private val homeExternalNavigation: (HomeRoute, Any) -> Unit,
    private val fareData: Data?
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Remembered so the same interaction source survives recompositions of the card.
        val mutableInteractionSource = remember { MutableInteractionSource() }
        // A null indication removes visual press feedback; the click action is rebuilt on each
        // call from the current fields.
        return modifier.clickable(
            interactionSource = mutableInteractionSource,
            indication = null,
            onClick = FareClickAction(this.item, this.context, this.homeNavigation, this.homeExternalNavigation, this.fareData)
        )
    }
}
