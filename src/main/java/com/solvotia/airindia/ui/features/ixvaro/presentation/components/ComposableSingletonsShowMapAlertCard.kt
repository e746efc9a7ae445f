/*
 * Holds two composable lambdas, each filling a row with the localized "okay" label as button text
 * in the premium red colour and the medium button typography. Because they live in an object,
 * every caller shares the same lambda instances. They extend RowScope, so they fit a row-shaped
 * slot such as a button's content.
 */
package com.solvotia.airindia.ui.features.ixvaro.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiPremiumRedPrimary

/**
 * The lambdas call stringResource, so they can run only inside a composition.
 */
object ComposableSingletonsShowMapAlertCard {

    // Button label: centered text with vertical padding in the premium red colour
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.okay),
            modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
            color = aiPremiumRedPrimary,
            textAlign = TextAlign.Center,
            style = AITypography.current.buttonMedium
        )
    }

    /**
     * This lambda uses the same text, padding, colour, alignment and style as lambda1, so both
     * draw an identical label.
     */
    internal val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.okay),
            modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
            color = aiPremiumRedPrimary,
            textAlign = TextAlign.Center,
            style = AITypography.current.buttonMedium
        )
    }
}
