package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIState
import com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.components.PromoCodeComponent
import com.solvotia.airindia.ui.ui.theme.aiGray100
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import app.ui.lottie.GradientDivider
import spacer.VerticalSpacer

/**
 * Bottom section of the booking form. It holds a gradient divider, a 12 gap, then a row with the
 * promo code field and, when shown, the concession field.
 */
internal class PromoAndConcessionContent(
    private val uiState: BookFlightUIState,
    private val onPromoCodeChanged: Function1<String?, Unit>,
    private val showPromoCode: MutableState<Boolean>,
    private val showConcessionBottomSheet: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            GradientDivider(Brush.horizontalGradient(listOf(aiTransparent, aiGray100, aiTransparent)))
            VerticalSpacer(12)
            // The row spaces its children 8 dp apart and centres them vertically.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                val concessionTitle = uiState.flightBookingDetails.concessionDetails?.title
                // The concession slot shows only when the state enables it and the concession has
                // a title. A concession with no title stays hidden.
                val showConcessionSlot = uiState.showConcession && concessionTitle != null
                // Moves linearly toward the target over 500 ms. While running, the value stays
                // between 0.5 and 1.0.
                val alpha = animateFloatAsState(
                    if (showConcessionSlot) 0.5f else 1.0f,
                    tween(500, 0, LinearEasing),
                    label = ""
                ).value
                // The animated value is used as the promo field's weight. At 1.0 the field fills
                // the row alone. At 0.5 it sits beside the concession field's fixed 0.5, so each
                // takes half the row.
                // Remembered once with no key, so this handler keeps the first showPromoCode
                // state object it was given. Clearing is rebuilt when the callback instance
                // changes, so it always reports to the current callback.
                val showPromoAction = remember { ShowPromoCodeAction(showPromoCode) }
                val clearAction = remember(onPromoCodeChanged) { ClearPromoCodeAction(onPromoCodeChanged) }
                PromoCodeComponent(
                    Modifier.weight(alpha, true),
                    uiState.flightBookingDetails.promoCode,
                    showPromoAction,
                    clearAction
                )
                // Visibility uses the same condition as the promo field's target weight, so both
                // change together.
                AnimatedVisibility(showConcessionSlot, Modifier.weight(0.5f, true)) {
                    ConcessionContent(concessionTitle, showConcessionBottomSheet)(this)
                }
            }
        }
    }
}
