/*
 * Two row renderers for picker lists, one for LoyaltyCountry and one for LoyaltyState, each draw a
 * single ListTile with zero padding and a transparent container. Each takes the item, a Boolean
 * flag that switches the text color, and a click callback that receives the same item, so the
 * caller decides what a selection means.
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

internal object `ComposableSingletons$ContactInformationKt` {

    /**
     * The title is the country name passed through toTitleCase from ExtensionFunctions. A null
     * country or a null name gives an empty title, yet the tile stays clickable and passes the
     * null country back.
     */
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
}
