/*
 * Draws one calculator label that is highlighted only when its own index matches the state's
 * selected calculator index.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.pointscalculator

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.theme.LocalAICustomTypography
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark

private class SelectedCalculatorLabel(
    private val item: String?,
    private val uiLoyaltyState: LoyaltyLandingUiState,
    private val index: Int
) : @Composable () -> Unit {
    /**
     * Must be composable because it reads LocalAICustomTypography.current, which resolves only
     * during composition.
     */
    @Composable
    override fun invoke() {
        // A null item shows as empty text. With selectedCalculatorIndex 2 and index 2, the label
        // uses aiTextHeadingDark and subTitleMN; any other index uses aiTextBody and bodyMedium.
        // In both cases the text is clipped to one ellipsized line.
        Text(
            item ?: "",
            modifier = Modifier.fillMaxWidth(1f),
            color = if (uiLoyaltyState.selectedCalculatorIndex == index) aiTextHeadingDark else aiTextBody,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = if (uiLoyaltyState.selectedCalculatorIndex == index) LocalAICustomTypography.current.subTitleMN else LocalAICustomTypography.current.bodyMedium
        )
    }
}
