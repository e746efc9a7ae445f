/*
 * Draws a tappable card made of a gradient row holding a right-aligned title and a small arrow,
 * with a 72dp icon that overlaps the row's start and rises above its top edge. The outer Box adds
 * 20dp of top padding so that the icon's upward offset lands inside the card's own bounds. A tap
 * anywhere on the Box calls onClick.
 */
package app.obrelia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiCreamBase
import com.solvotia.airindia.ui.ui.theme.aiDarkBlack
import com.solvotia.airindia.ui.ui.theme.aiGlobalBlack
import com.solvotia.airindia.ui.ui.theme.aiPink
import spacer.spacerWidth
import app.ui.text.AppText
import app.ui.text.TextOption
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
fun IconTitleCard(
    modifier: Modifier = Modifier,
    iconRes: Int = com.solvotia.airindia.ui.R.drawable.ic_speak,
    titleRes: Int = com.solvotia.airindia.ui.R.string.text_speak,
    color: Color = aiDarkBlack,
    onClick: () -> Unit,
) {

    // Despite its name, this is the corner radius in dp used for the row's RoundedCornerShape, not
    // a Shape.
    val shape = 8.dp

    Box(
        modifier =  modifier
            .fillMaxWidth()
            // Clickable without a ripple indication
            .composed {
                // Inside composed, the remembered MutableInteractionSource belongs to this
                // modifier instance, so it survives recomposition instead of being recreated each
                // time.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    onClick.invoke()
                }
            }
            .padding(top = 20.dp),
    ) {
        // Padding comes after size, so the 72dp box keeps 56dp of width for the drawable.
        // FillHeight scales it to the full 72dp height, and the -20dp offset cancels the Box's top
        // padding.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
                .offset(y = (-20).dp)
                .zIndex(1f)
                .size(72.dp)
                .align(Alignment.TopStart)
                .padding(start = 16.dp),
            contentScale = ContentScale.FillHeight,
        )

        // Its 72dp start padding matches the icon's width, and 18dp more is added on every side,
        // so the title starts 90dp from the card edge. Because the Row is declared after the
        // Image, the Image needs zIndex(1f) to draw above it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            aiCreamBase,
                            aiPink,
                        )
                    ),
                    shape = RoundedCornerShape(shape)
                )
                .align(Alignment.TopCenter)
                .padding(start = 72.dp, top = 0.dp)
                .padding(18.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight lets the title take all width left after the spacer and arrow, and
            // TextAlign.End pushes it against them.
            AppText(
                text = stringResource(id = titleRes),
                modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(1f),
                color = aiGlobalBlack,
                textAlign = TextAlign.End,
                style = AITypography.current.buttonMedium,
                textOption = TextOption.Level(0),
            )

            spacerWidth(width = 24.dp)

            // Only the arrow uses the color parameter; the title's colour is fixed.
            Icon(
                painter = painterResource(id = com.solvotia.airindia.ui.R.drawable.ic_nav_arrow_10),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = color
            )
        }
    }
}
