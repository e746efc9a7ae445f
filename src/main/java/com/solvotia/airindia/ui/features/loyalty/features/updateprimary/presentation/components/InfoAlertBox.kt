/*
 * Draws a full-width alert row with rounded corners, holding an icon followed by either plain text
 * or clickable annotated text. The InfoAlertBoxText subtype picks which text composable is used,
 * while the colour, brush, icon size, spacing and style parameters set the look. The row keeps no
 * state of its own, and all click handling comes from the Annotated variant's callback.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGreenG50Loyalty

import icon.AppIcon
import icon.IconVariant
import label.AppText
import label.TextVariant

@Composable
fun InfoAlertBox(
    text: InfoAlertBoxText,
    textColor: Color,
    borderColor: Color,
    backgroundColor: Color = aiGreenG50Loyalty,
    icon: Int,
    iconSize: Dp = 20.dp,
    iconColor: Color = Color.Unspecified,
    spacing: Dp = 4.dp,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    backgroundBrush: Brush? = null,
    textStyle: TextStyle = AITypography.current.subTitleSN
) {
    // Modifier order matters here: the border is drawn first, the clip keeps the background inside
    // the 8dp rounded corners, and padding comes last so the 8dp inset sits inside the coloured
    // area rather than outside it.
    Row(
        verticalAlignment = verticalAlignment,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        modifier = Modifier
            .border(
                border = BorderStroke(1.dp, borderColor),
                shape = RoundedCornerShape(8.dp)
            )
            .clip(shape = RoundedCornerShape(8.dp))
            // A brush, when given, is used instead of the plain background color
            .then(
                if (backgroundBrush != null) Modifier.background(backgroundBrush)
                else Modifier.background(backgroundColor)
            )
            .fillMaxWidth()
            .padding(8.dp)
    ) {
        // The icon is a drawable resource id; with the default 20dp size and 4dp spacing, the text
        // starts 24dp from the icon's left edge.
        AppIcon(
            painter = painterResource(id = icon),
            modifier = Modifier
                .size(iconSize),
            tint = iconColor,
            variant = IconVariant.Indexed(0)
        )
        when (text) {
            is InfoAlertBoxText.Annotated -> {
                // ClickableText passes the tapped character offset to onClick, so the callback can
                // look up annotations at that position; the text colour is merged into the style
                // because ClickableText takes no separate colour parameter.
                ClickableText(
                    text = text.text,
                    style = textStyle.copy(
                        color = textColor
                    ),
                    onClick = text.onClick
                )
            }
            is InfoAlertBoxText.Normal -> {
                AppText(
                    text = text.text,
                    color = textColor,
                    style = textStyle,
                    variant = TextVariant.Indexed(0)
                )
            }
        }
    }
}
