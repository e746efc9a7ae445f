/*
 * Holds two composable lambdas as single shared values, so callers reuse one instance rather than
 * building a new lambda each time. `lambda-2` draws a light gray accordion titled with the
 * travel-documents string and a gray close icon. It passes `lambda-1` in as the accordion's body
 * content.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.baggagetracker.presentation.components.BaggageTrackerAccordion
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiLightGray

// Shared composable content for the baggage tracker listing card.
internal object `ComposableSingletons$BaggageTrackerListingScreenKt` {
    /**
     * Body text for the accordion, padded wider at the end (28dp) than at the start (16dp) and
     * styled with the theme's bodyMedium.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-1`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = 2131886295),
            modifier =
                Modifier.padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 28.dp,
                    bottom = 12.dp,
                ),
            style = AITypography.current.bodyMedium,
        )
    }

    /**
     * Declared as a ColumnScope extension so it can be placed directly inside a Column.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-2`: @Composable ColumnScope.() -> Unit = {
        BaggageTrackerAccordion(
            title = stringResource(id = R.string.show_travel_documents),
            iconRes = R.drawable.icon_close_gray_dark,
            backgroundColor = AiLightGray,
            content = `lambda-1`,
        )
    }
}
