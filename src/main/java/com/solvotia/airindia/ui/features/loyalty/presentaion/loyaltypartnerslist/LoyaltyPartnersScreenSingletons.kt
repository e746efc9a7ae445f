/*
 * Keeps two composable lambdas: one draws nothing, for slots that need empty content, and one
 * draws a string resource as text in the theme's small button style inside a row.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltypartnerslist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solvotia.airindia.ui.ui.theme.AITypography

internal val loyaltyPartnersEmptyContent: @Composable () -> Unit = {}

internal val loyaltyPartnersButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(2131888355),
        style = AITypography.current.buttonSmall
    )
}
