package com.solvotia.airindia.ui.features.loyalty.presentaion.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.core.helper.Dimens
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBlueB200
import com.solvotia.airindia.ui.ui.theme.AiLightBlueOne
import com.solvotia.airindia.ui.ui.theme.AiTextBody

/**
 * A customizable card component used to display information tips or guidance.
 *
 * This composable displays a card with a customizable icon,
 * title, and message. The card supports custom border color, background color, and title text color.
 *
 * @param painter The icon to be displayed on the card, next to the title.
 * @param title The heading of the tip card.
 * @param titleColor The color used for the title text.
 * @param message The descriptive message displayed below the title.
 * @param borderColor The color of the card’s border.
 * @param backgroundColor The background color of the card.
 * @param textStyle The text style used for the message.
 */
@Composable
fun TipCard(
    painter: Painter,
    title: String,
    titleColor: Color,
    message: String,
    borderColor: Color = AiBlueB200,
    backgroundColor: Color = AiLightBlueOne,
    textStyle: TextStyle = AITypography.current.bodyMedium,
) {
    // Only the container color is overridden, so shape, elevation and content color keep the Card
    // defaults.
    Card(
        shape = RoundedCornerShape(Dimens.BORDER_RADIUS_MEDIUM), colors = CardDefaults.cardColors(
            containerColor = backgroundColor,
        )
    ) {
        // The border uses the same rounded shape as the Card so its corners follow the card's
        // outline. If the two radii differ, the corners of the stroke and the card edge no longer
        // line up.
        Box(
            modifier = Modifier.border(width = 1.dp, color = borderColor, shape = RoundedCornerShape(Dimens.BORDER_RADIUS_MEDIUM)),
            contentAlignment = Alignment.TopStart
        ) {
            // The 16dp padding sits inside the border. The 4dp spacing separates the title row
            // from the message.
            Column(
                modifier = Modifier
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(
                    4.dp
                ),
                horizontalAlignment = Alignment.Start,
            ) {
                // The icon is measured first, so the full-width title takes only the space left
                // beside it. A long title wraps there instead of pushing the icon out.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(
                        4.dp
                    ), verticalAlignment = Alignment.Top
                ) {
                    // Baseline alignment on both children takes precedence over the Row's Top
                    // alignment.
                    Image(
                        painter = painter,
                        contentDescription = "",
                        modifier = Modifier.alignByBaseline(),
                    )
                    // Text Content (Title)
                    Text(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth(fraction = 1f).alignByBaseline(),
                        color = titleColor,
                        style = AITypography.current.subTitleMN,
                    )
                }

                // Text Content (Paragraph)
                Text(
                    text = message,
                    modifier = Modifier
                        .fillMaxWidth(fraction = 1f),
                    color = AiTextBody,
                    style = textStyle
                )
            }
        }

    }
}
