/*
 * Renders one trip status row. It reads a title, a remaining-time string and a progress value from
 * a MandapaBoundStatus and passes them one way into three helper composables. Title fills the left
 * side, and TimeRemaining sits on the right. CircularProgress follows it only when a progress
 * value is present.
 */
package com.solvotia.airindia.ui.features.home.presentation.components.mandapacardnewcomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.home.data.local.MandapaBoundStatus
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGreen
import com.solvotia.airindia.ui.ui.theme.aiGreyG100
import com.solvotia.airindia.ui.ui.theme.aiHeadingDark
import com.solvotia.airindia.ui.ui.theme.aiTextSecondaryBody
import text.StyledText
import text.TextVariant

@Composable
fun RealTimeTripStatus(
    modifier: Modifier = Modifier,
    mandapaBoundStatus: MandapaBoundStatus,
) {
    // The values are read on each recomposition. A progressBarValue of -1 means there is no
    // progress to show.
    val title = mandapaBoundStatus.getTitle()
    val timeRemaining = mandapaBoundStatus.time
    val progressBarValue = mandapaBoundStatus.progressBarValue
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier
    ) {
        // Weight 1 gives the title all the width left after the right-hand group is measured. A
        // long title therefore narrows instead of pushing the time out of the row.
        Title(title = title, modifier = Modifier.weight(1f))
        Spacer(Modifier.width(8.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End,
            modifier = Modifier
        ) {
            TimeRemaining(value = timeRemaining)
            // Show progress only if it is set
            if (progressBarValue != -1f) {
                Spacer(Modifier.width(8.dp))
                // The value is clamped to 0.01–1. For example, 0 still draws a tiny arc, 1.4 draws
                // a full ring and -0.5 becomes 0.01. The 180 degree rotation moves the arc's
                // starting point from the top to the bottom.
                CircularProgress(
                    Modifier.graphicsLayer { rotationZ = 180f },
                    progressBarValue.coerceIn(0.01f, 1f)
                )
            }
        }
    }

}

@Composable
fun Title(modifier: Modifier = Modifier, title: String) {
    StyledText(
        text = title,
        modifier = modifier,
        textColor = aiTextSecondaryBody,
        textAlign = TextAlign.Start,
        textStyle = AITypography.current.overLineBrand,
        variant = TextVariant.Default
    )
}

@Composable
fun TimeRemaining(modifier: Modifier = Modifier, value: String) {
    StyledText(
        text = value,
        modifier = modifier,
        textColor = aiHeadingDark,
        textAlign = TextAlign.Start,
        textStyle = AITypography.current.subTitleSN,
        variant = TextVariant.Default
    )
}

@Composable
fun CircularProgress(modifier: Modifier = Modifier, value: Float) {
    // Uses the determinate overload, so the ring shows exactly the value it is given. It draws a
    // 22 dp ring with a 2 dp round-capped green stroke over a grey track.
    CircularProgressIndicator(
        progress = value,
        modifier = modifier.size(22.dp),
        color = aiGreen,
        strokeWidth = 2.dp,
        trackColor = aiGreyG100,
        strokeCap = StrokeCap.Round,
    )
}
