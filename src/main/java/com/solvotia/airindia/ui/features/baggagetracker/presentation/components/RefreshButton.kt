/*
 * Shows a tappable row with a refresh icon and a red label. A tap calls the caller's refresh
 * callback and then raises a remembered rotation target by a full turn. An animated float follows
 * that target, so the icon spins. The state is remembered, so it survives recomposition, and it is
 * never reset.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiRed500

@Composable
fun RefreshButton(onRefreshCall: () -> Unit) {
    // This value only grows. After three taps it is 1080, and every value is a multiple of 360, so
    // the icon always comes to rest upright.
    var cumulativeRotation by remember { mutableFloatStateOf(0f) }
    // Eases from the angle now shown toward the target over one second. A tap during a spin
    // retargets from the icon's current angle, so the spin carries on instead of jumping back.
    val rotation by animateFloatAsState(
        targetValue = cumulativeRotation,
        animationSpec = tween(durationMillis = 1000)
    )
    // Remembered so the same source is passed on each recomposition; with indication set to null
    // the tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource()  }

    val buttonSmall = AITypography.current.buttonSmall

    Row(
        modifier = Modifier.clickable(
            indication = null,
            interactionSource = interactionSource,
            onClick = {
                onRefreshCall();
                // Each tap adds a full turn so the icon spins once more
                cumulativeRotation += 360f
            }
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Image(
            painter = painterResource(R.drawable.refresh_ic),
            contentDescription = null,
            modifier = Modifier
                .rotate(rotation),
            contentScale = ContentScale.None
        )
        Text(
            text = stringResource(id = R.string.refresh),
            style = buttonSmall,
            color = aiRed500
        )
    }
}
