/*
 * Holds two composable lambdas that each show one airport code of a Flight in large black text
 * with animated text motion and a line height of 1.4 times the font size. Each casts
 * AITypography.current to AICustomTypography, so that value must be an AICustomTypography or the
 * cast throws ClassCastException.
 */
package com.solvotia.airindia.ui.features.home.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextMotion
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Flight
import com.solvotia.airindia.ui.ui.theme.AICustomTypography
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import styledtext.StyledText
import styledtext.TextLineHeight

/**
 * Cached lambdas for standard composables
 */
object `ComposableSingletons$FollowFlightCardHomeKt` {

    /**
     * Shows the origin code. A null origin or a null code becomes an empty string, so the text is
     * blank instead of failing.
     */
    internal val lambda_1: @Composable ((Flight) -> Unit) = { flight ->
        StyledText(
            text = flight.origin?.airportCode.orEmpty(),
            color     = aiBlack,
            style = (AITypography.current as AICustomTypography).textLarge
                .copy(textMotion = TextMotion.Animated),
            lineHeight = TextLineHeight.Multiplier(1.4f)
        )
    }


    /**
     * Uses the same styling as lambda_1 but for the destination code, which is also blank when
     * null.
     */
    internal val lambda_2: @Composable ((Flight) -> Unit) = { flight ->
        StyledText(
            text = flight.destination?.airportCode.orEmpty(),
            color = aiBlack,
            style = (AITypography.current as AICustomTypography).textLarge.copy(textMotion = TextMotion.Animated),
            lineHeight = TextLineHeight.Multiplier(1.4f)
        )
    }
}
