/*
 * Renders the baggage claim belt number for the bound data given at construction, with fixed start
 * and end padding, and emits nothing when that data is absent.
 */
package app.mytrip.interactor

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.baggagetracker.presentation.components.BaggageClaimBeltNumberDisplay
import com.solvotia.airindia.ui.features.mytrip.core.models.BoundSpecificData

/**
 * Belt number display during baggage claim
 */
class BeltNumberDisplayComposable(
    private val currentBoundSpecificData: BoundSpecificData?
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope
    ) {
        // A null bound or a null beltNumberInfo skips the call, so no empty placeholder is drawn.
        currentBoundSpecificData?.beltNumberInfo?.let { beltNumberData ->
            BaggageClaimBeltNumberDisplay(
                beltNumberData,
                Modifier.padding(start = 40.dp, end = 8.dp)
            )
        }
    }
}
