/*
 * Row renderers supply the pickers on this form: one lists countries by name, one lists states by
 * name, and one lists countries as name with telephone code. Each renders a single ListTile with
 * no start, end or top padding on a transparent background. The Boolean argument selects
 * aiTransparent text when true and aiTextDefault when false, and a tap forwards the row's item
 * unchanged to the supplied callback.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyState
import com.solvotia.airindia.ui.ui.theme.aiTextDefault
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import app.ui.ListTile

internal object `ComposableSingletons$OtherContactInfoKt` {

    internal val lambda_1: @Composable (LoyaltyCountry?, Boolean, (LoyaltyCountry?) -> Unit) -> Unit =
        { country, st, onItemClick ->
            ListTile(
                title = with(ExtensionFunctions) { country?.countryName?.toTitleCase() } ?: "",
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

    /**
     * The state row mirrors the country row and only the title source differs; a missing stateName
     * collapses to an empty string through the elvis operator.
     */
    internal val lambda_2: @Composable (LoyaltyState?, Boolean, (LoyaltyState?) -> Unit) -> Unit =
        { state, st, onItemClick ->
            ListTile(
                title = with(ExtensionFunctions) { state?.stateName?.toTitleCase() } ?: "",
                isClickable = true,
                showCustomIcon = false,
                endPadding = 0.dp,
                startPadding = 0.dp,
                topPadding = 0.dp,
                textColor = if (st) aiTransparent else aiTextDefault,
                onClick = { onItemClick(state) },
                containerColor = aiTransparent
            )
        }

    /**
     * Unlike the plain country row, a missing name does not empty the whole title, because each
     * part falls back to "" on its own. A country with code "+1" but no name shows " (+1)".
     */
    internal val lambda_3: @Composable (LoyaltyCountry?, Boolean, (LoyaltyCountry?) -> Unit) -> Unit =
        { country, st, onItemClick ->
            ListTile(
                title = "${with(ExtensionFunctions) { country?.countryName?.toTitleCase() }.orEmpty()} (${country?.telCountryCode.orEmpty()})",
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
