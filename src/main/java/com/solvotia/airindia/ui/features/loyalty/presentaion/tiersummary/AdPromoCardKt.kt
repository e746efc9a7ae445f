/*
 * Draws a promotional card with a full-width 220 dp image and a subtitle and title centred in
 * white over the image's lower edge. The caller supplies the strings and the painter. The card
 * keeps no state except a remembered interaction source, and it swallows taps without reacting to
 * them.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.tiersummary

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.core.helper.Dimens
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiWhite

@Composable
fun AdPromoCard(subtitle: String, title: String, painter: Painter) {
    // Remembering keeps one interaction source across recompositions; it is passed only to the
    // clickable modifier below.
    val interactionSource = remember { MutableInteractionSource() }

    // Padding comes before clickable in the chain, so the 18 dp margin around the card is outside
    // the tappable area.
    Card(
        modifier = Modifier
            .wrapContentSize()
            .padding(18.dp)
            // Consumes clicks without showing a ripple
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {}
            .background(AiWhite),
        shape = RoundedCornerShape(Dimens.BORDER_RADIUS_MEDIUM),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Box draws its children in order, so the text column declared after the image is
            // drawn on top of it.
            Box(Modifier.fillMaxWidth()) {
                // FillBounds stretches the painter to exactly full width by 220 dp, so an image
                // with another aspect ratio is distorted rather than cropped.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().height(220.dp),
                    contentScale = ContentScale.FillBounds,
                )

                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 16.dp),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // With maxLines set to 1, longer text is clipped instead of wrapping and
                    // pushing the overlay further up the image.
                    Text(
                        text = subtitle,
                        color = AiWhite,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = AITypography.current.overLineBrand,
                    )
                    Text(
                        text = title,
                        color = AiWhite,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = AITypography.current.h6,
                    )
                }
            }
        }
    }
}
