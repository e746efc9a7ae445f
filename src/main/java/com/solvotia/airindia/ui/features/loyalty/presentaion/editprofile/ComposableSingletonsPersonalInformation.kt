/*
 * One row renderer serves a nationality picker: it draws a clickable ListTile titled with
 * nationalityName in title case, with zero padding on three sides and a transparent container.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry
import com.solvotia.airindia.ui.ui.theme.aiTextDefault
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import app.ui.ListTile

internal object `ComposableSingletons$PersonalInformationKt` {

    /**
     * A null country or a null nationalityName gives an empty title. The flag swaps the text color
     * to aiTransparent, and a tap returns the country to the caller.
     */
    internal val lambda_1: @Composable (LoyaltyCountry?, Boolean, (LoyaltyCountry?) -> Unit) -> Unit =
        { country, st, onItemClick ->
            ListTile(
                title = with(ExtensionFunctions) { country?.nationalityName?.toTitleCase() } ?: "",
                isClickable = true,
                showCustomIcon = false,
                endPadding = 0.dp,
                startPadding = 0.dp,
                topPadding = 0.dp,
                textColor = if (st) aiTransparent else aiTextDefault,
                onClick = { onItemClick(country) },
                containerColor = aiTransparent
            )
        }
}
