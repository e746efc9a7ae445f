/*
 * Draws a one-line route label: an optional origin text, an arc-arrow icon and an optional
 * destination text, vertically centred in a Row. Both texts share the same colour and style
 * overrides, and fall back to aiRed500 and the theme's subtitle_s when those are null. The arrow
 * is drawn even when both ends are null.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.aITypography
import com.solvotia.airindia.ui.ui.theme.aiGrey80
import com.solvotia.airindia.ui.ui.theme.aiRed500

/**
 * The style and color parameters affect only the two texts, while imageSize (13.dp by default) and
 * iconTint (aiGrey80 by default) affect only the arrow.
 */
@Composable
fun AldeViaItem(
    style:TextStyle? = null,
    color:Color? = null,
    origin: String? = null,
    destination: String? = null,
    pnrNumber: String? = null,
    imageSize:Dp = 13.dp,
    iconTint:Color = aiGrey80
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A null origin emits no Text and no padding, so the row then starts with the arrow.
        origin?.let {
            Text(
                text = origin,
                modifier = Modifier.padding(end = 4.dp),
                color = color ?: aiRed500,
                style = style
                    ?: aITypography.current.subtitle_s
            )
        }
        Image(
            painter = painterResource(id = R.drawable.arrow_arc_right),
            contentDescription = null,
            modifier = Modifier.size(imageSize),
            colorFilter = ColorFilter.tint(iconTint)
        )
        // The spacer always follows the arrow, so with the origin's 4.dp end padding the arrow
        // sits 4.dp from each label.
        Spacer(Modifier.size(4.dp))
        destination?.let {
            Text(
                text = destination,
                modifier = Modifier.padding(end = 4.dp),
                color = color ?: aiRed500,
                style = style
                    ?: aITypography.current.subtitle_s
            )
        }
    }
}
