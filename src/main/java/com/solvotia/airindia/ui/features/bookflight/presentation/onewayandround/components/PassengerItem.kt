/*
 * Renders one passenger-type row, with a title and description on the left and a minus/count/plus
 * stepper on the right. The stepper never changes the count itself: it reports value - 1 or value
 * + 1 through onValueChange, so the caller owns the count and must pass the new value back in.
 * isEnabled greys out both texts and, together with the per-direction flags, decides which icons
 * look active and respond to taps. An optional warning message turns a blocked plus tap into a
 * short toast instead of a silent no-op.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.components

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiHeadingDark
import com.solvotia.airindia.ui.ui.theme.AiTextDisabled
import com.solvotia.airindia.ui.ui.theme.AiTextSecondaryBody

/**
 * Decrement is off by default, so callers must opt in before the minus button can ever act.
 */
@Composable
fun PassengerItem(
    title: String,
    description: String,
    value: Int = 0,
    isEnabled: Boolean = true,
    valueIncrementEnabled: Boolean = true,
    valueDecrementEnabled: Boolean = false,
    onValueChange: (Int) -> Unit,
    warningMessage: String? = null
) {

    // Read during composition because the Toast in the click lambda needs a context and cannot
    // read composition locals there.
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = with(ExtensionFunctions) { 5.dp.toFigmaHeight() }),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top)
        ) {
            Text(
                text = title,
                color = if (!isEnabled) AiTextDisabled else AiHeadingDark,
                style = AITypography.current.subtitleLN
            )
            Text(
                text = description,
                color = if (!isEnabled) AiTextDisabled else AiTextSecondaryBody,
                style = AITypography.current.bodyMedium
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // All three must hold, so a count of 0 keeps minus inert even when
            // valueDecrementEnabled is true.
            val decrementEnabled = value != 0 && isEnabled && valueDecrementEnabled

            Image(
                painter = painterResource(
                    id =
                        if (value != 0 && valueDecrementEnabled && isEnabled) {
                            R.drawable.ic_minus_enabled
                        } else {
                            R.drawable.ic_minus_disable
                        }
                ),
                contentDescription = stringResource(
                    R.string.string_reduce_count_describe,
                    title
                ),
                modifier = Modifier
                    .clickable(enabled = decrementEnabled) {
                        // For example, 2 becomes 1, but the shown number only updates once the
                        // caller recomposes with the new value.
                        onValueChange(value - 1)
                    },
                contentScale = ContentScale.None
            )
            Text(
                text = "$value",
                style = AITypography.current.h6n
            )

            // With a warning the plus button stays clickable and shows the warning when incrementing is not allowed
            val incrementModifier = if (!warningMessage.isNullOrBlank()) {
                // No enabled flag here, so every tap reaches this lambda and the check happens
                // inside it.
                Modifier.clickable {
                    if (valueIncrementEnabled && isEnabled) {
                        onValueChange(value + 1)
                    } else {
                        // For example, with valueIncrementEnabled false and a non-blank warning, a
                        // tap shows the toast and onValueChange is not called.
                        Toast.makeText(context, warningMessage, Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                // With a null or blank warning, a blocked plus button simply ignores taps.
                Modifier.clickable(enabled = valueIncrementEnabled && isEnabled) {
                    onValueChange(value + 1)
                }
            }

            Image(
                painter = painterResource(
                    id =
                        if (valueIncrementEnabled && isEnabled) {
                            R.drawable.ic_plus_enabled
                        } else {
                            R.drawable.ic_plus_disabled
                        }
                ),
                contentDescription = stringResource(
                    R.string.increase_count_describe,
                    title
                ),
                modifier = incrementModifier,
                contentScale = ContentScale.None
            )
        }
    }
}
