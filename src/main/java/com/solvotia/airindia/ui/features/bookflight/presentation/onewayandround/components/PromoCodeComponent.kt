/*
 * Renders a single promo-code row that switches between two looks depending on whether `code` is
 * null or empty. The empty look is a dashed rounded outline with a one-line prompt and a tinted
 * info icon. The filled look is a white shadowed card showing the code in gradient text, with a
 * circular close button. In both looks a tap anywhere on the row calls `onItemClick`, while
 * `endIconClick` is wired only to the close button.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiTextDefault
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiVividRed
import com.solvotia.airindia.ui.ui.theme.aiDarkMagenta
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.solvotia.airindia.ui.ui.theme.aiGrey60
import com.solvotia.airindia.ui.ui.theme.aiRed400
import app.ui.lottie.Spacer

@Composable
fun PromoCodeComponent(
    modifier: Modifier,
    code: String? = null,
    onItemClick: (() -> Unit)? = null,
    endIconClick: (() -> Unit)? = null
){
    val aiWhiteColor = aiWhite
    val aiTypography = AITypography.current
    // The caller's modifier is extended rather than replaced, so anything it carries is applied
    // before the width, shape and padding chosen here.
    Row (
        modifier = if(!code.isNullOrEmpty()){
            // Because `shadow` clips to the 8dp rounded shape before `background` and `clickable`,
            // both the white fill and the ripple stay inside the rounded corners. Padding comes
            // after `clickable`, so the padded area also responds to taps.
            modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 1.dp,
                    shape = RoundedCornerShape(8.dp),
                    clip = true
                )
                .background(aiWhiteColor)
                .clickable { onItemClick?.invoke() }
                .padding(start = 16.dp, top = 14.dp, end = 12.dp, bottom = 14.dp)
        }
        else{
            // This branch has no shadow. Its border is drawn by hand behind the content, and the
            // transparent background only gives the ripple-free fill the same rounded shape.
            modifier
                .fillMaxWidth()
                // dashed outline around the empty promo code field
                .drawBehind {
                    // The outline is rebuilt from the current draw size and layout direction on
                    // every draw, so the dashed border follows the row's measured size.
                    val outline = RoundedCornerShape(8.dp).createOutline(size, layoutDirection, this)
                    // This draws a 1dp stroke in 4dp dashes with 2dp gaps. The stroke is centred
                    // on the outline path, so half of its width falls outside the row's bounds.
                    drawPath(
                        path = Path().apply { addOutline(outline) },
                        color = aiTextDefault,
                        style = Stroke(
                            width = 1.dp.toPx(),
                            pathEffect = PathEffect.dashPathEffect(floatArrayOf(4.dp.toPx(), 2.dp.toPx()))
                        )
                    )
                }
                .background(aiTransparent, RoundedCornerShape(8.dp))
                .clickable { onItemClick?.invoke() }
                .padding(horizontal = 18.75.dp, vertical = 18.dp)
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This repeats the modifier's emptiness check so the border style and the content always
        // match. A whitespace-only code counts as filled.
        if(code.isNullOrEmpty()) {
            // With `weight(1f)` the text takes all leftover width, which pins the icon to the end.
            // Long text is cut to one ellipsized line.
            Text(
                text = stringResource(R.string.get_best_reward),
                modifier = Modifier
                    .weight(1f),
                color = aiTextDefault,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = aiTypography.bodyLarge
            )

            Spacer(8.dp)
            Image(
                painter = painterResource(id = R.drawable.ai_info),
                contentDescription = stringResource(R.string.info),
                modifier = Modifier.wrapContentSize(),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(aiRed400)
            )
        }
        else{
            // Here `code` is smart-cast to a non-null `String`. The colour is `Color.Unspecified`
            // so the brush from the merged style paints the text. A gradient ending at
            // `Offset.Infinite` stretches to the text's drawn size, so it runs diagonally from
            // top-left to bottom-right.
            Text(
                text = code,
                modifier = Modifier
                    .weight(1f),
                color = Color.Unspecified,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = aiTypography.subTitleLN.merge(
                    TextStyle(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                aiVividRed,
                                aiDarkMagenta
                            ),
                            start = Offset.Zero,
                            end = Offset.Infinite
                        )
                    )
                )
            )
            Spacer(12.dp)
            // The button is an 18dp icon plus 7dp padding on each side, giving a 32dp circle. Its
            // `clickable` is enabled only when `endIconClick` is non-null.
            Box (
                modifier = Modifier
                    .wrapContentSize()
                    .shadow(
                        elevation = 1.dp,
                        shape = CircleShape,
                        clip = true
                    )
                    .background(aiWhiteColor, CircleShape)
                    .clickable(enabled = endIconClick != null, onClick = { endIconClick?.invoke() })
                    .padding(7.dp)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ai_ic_close),
                    contentDescription = stringResource(R.string.accessibility_close),
                    modifier = Modifier
                        .size(18.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(aiGrey60)
                )
            }
        }
    }
}
