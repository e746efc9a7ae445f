/*
 * Shows a full-width light-blue banner with an info icon followed by a single localized message
 * about keeping the tag view updated. It takes no state or callbacks, only a modifier from the
 * caller, and draws the same content every time. The row lays out the icon at a fixed size and
 * gives the text all the remaining width, so long messages wrap instead of pushing the icon off
 * the screen.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiLightBlue
import com.solvotia.airindia.ui.ui.theme.aiLightBlue500
import com.solvotia.airindia.ui.ui.theme.aiTextBody

@Composable
fun BaggageTrackerInfo(
    modifier: Modifier = Modifier
) {

    // The padding comes after the background, so the light-blue fill covers the padded area too.
    Row(
        modifier = modifier
            .fillMaxWidth(1f)
            .background(aiLightBlue, RectangleShape)
            .padding(
                horizontal = 24.dp,
                vertical = 12.dp
            ),

        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Icon(
            painter = painterResource(id = R.drawable.ic_info_new),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = aiLightBlue500
        )
        Spacer(modifier = Modifier.width(8.dp))

        // The text is the only weighted child, so it takes all width left after the padding, icon
        // and spacer, whatever the 0.9f value. On a 360 dp screen that is 360 − 48 − 20 − 8 = 284
        // dp.
        Text(
            text = stringResource(R.string.keep_your_tags_view_updated),
            modifier = Modifier.weight(0.9f),
            style = AITypography.current.bodyMedium,
            color = aiTextBody
        )
    }
}
