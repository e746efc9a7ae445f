/*
 * Draws an end-aligned row with a 16dp plus icon and a fixed label that reacts to taps. isEnabled
 * decides the icon, text colour and underline, and also whether a tap reaches onClick.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGray
import com.solvotia.airindia.ui.ui.theme.aiLightBlue500
import icons.IconConfig
import icons.SizedIcon
import texts.StyledText
import texts.TextConfig

/**
 * Icon and colour switch on isEnabled and the label stays, so the row is restyled rather than
 * hidden when disabled.
 */
@Composable
fun UpdateButton(
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .padding(bottom = 8.dp)
            .wrapContentWidth(Alignment.End)
            // Click without ripple; only reacts while enabled
            .composed {
                // remember inside composed keeps one interaction source per modified element
                // across recompositions. clickable needs one supplied when the indication is null.
                val interaction = remember { MutableInteractionSource() }
                clickable(interaction, null) {
                    // The check sits in the lambda instead of clickable's enabled flag. A disabled
                    // row is still clickable to touch and accessibility services, but the tap does
                    // nothing.
                    if (isEnabled) onClick()
                }
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SizedIcon(
            painterResource(id = if (isEnabled) R.drawable.plus_blue else R.drawable.plus_gray),
            size = 16.dp,
            config = IconConfig.Standard(0),
        )
        // Colour and underline follow the same flag as the icon, so the label looks like a link
        // only while taps are acted on.
        StyledText(
            text = stringResource(id = R.string.and_another_contact_number_label),
            color = if (isEnabled) aiLightBlue500 else aiGray,
            textDecoration = if (isEnabled) TextDecoration.Underline else null,
            style = AITypography.current.bodySmallSemiBold,
            config = TextConfig.Standard(0),
        )
    }
}
