/*
 * Two nationality row renderers and one icon serve the travel documents form. Both row renderers
 * draw a clickable ListTile titled with the title-cased nationalityName, with zero start, end and
 * top padding and a transparent container. The Boolean argument picks aiTransparent or
 * aiTextDefault text, and a tap hands the row's country to the callback. The icon draws a painter
 * and a content description loaded from resources, with a fixed tint.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import androidx.compose.material3.IconKt as O2_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry
import com.solvotia.airindia.ui.ui.theme.aiTextDefault
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import androidx.compose.ui.graphics.Color as U_2
import app.ui.ListTile

internal object `ComposableSingletons$TravelDocumentsKt` {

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

    /**
     * This has the same body as lambda_1, so a change to one row's look must be made in both to
     * keep the two lists alike.
     */
    internal val lambda_2: @Composable (LoyaltyCountry?, Boolean, (LoyaltyCountry?) -> Unit) -> Unit =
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

    /**
     * The painter and the content description are loaded by plain integer resource ids on each
     * composition, then both are passed to the material3 icon call below.
     */
    internal val lambda_3: @Composable () -> Unit = {
        val painter = painterResource(2131231590)
        val description = stringResource(2131886329)
        // Icon with a fixed tint; arguments: change flags, default mask, tint, composer, modifier, painter, description
        O2_2.a(3080, 4, U_2.g, currentComposer, null, painter, description)
    }
}
