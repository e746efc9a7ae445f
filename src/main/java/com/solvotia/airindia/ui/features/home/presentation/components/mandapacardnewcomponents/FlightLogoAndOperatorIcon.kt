/*
 * Provides two small Compose pieces for a flight card: a logo image and a flight number label.
 * Each takes the caller's modifier and adds its own size or text styling to it.
 */
package com.solvotia.airindia.ui.features.home.presentation.components.mandapacardnewcomponents

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import text.StyledText
import text.TextVariant

@Composable
fun FlightLogo(
    modifier: Modifier = Modifier,
    @DrawableRes image: Int
) {
    // The 20 dp size is chained after the caller's modifier. The null content description makes
    // screen readers treat the logo as decorative.
    Image(
        painter = painterResource(image),
        contentDescription = null,
        modifier = modifier.size(20.dp)
    )
}

@Composable
fun FlightNumberText(
    modifier: Modifier = Modifier,
    flightNumber: String,
) {
    StyledText(
        text = flightNumber,
        modifier = modifier,
        textColor = aiTextHeadingDark,
        textStyle = AITypography.current.subTitleM,
        variant = TextVariant.Default
    )
}
