/*
 * Draws a horizontal flight progress track: a 6dp rounded bar whose filled part is sized from the
 * measured track width times progress, with a plane icon just past the fill's end, or a ringed
 * illustration when progress is exactly 1. The fill width lives in the remembered positionX state.
 * It stays 0dp until the background track is laid out and its onGloballyPositioned callback writes
 * the value, and that write triggers a recomposition that resizes the fill and moves the icon. The
 * animate flag only switches the fill and the icon to grey.
 */
package flightstatus.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.aiGreen500
import com.solvotia.airindia.ui.ui.theme.aiGreyG100
import com.solvotia.airindia.ui.ui.theme.aiGreyG20
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite

@Composable
fun LinearProgress(
    modifier: Modifier,
    progress: Float = 1f,
    color: Painter = painterResource(id = R.drawable.ai_plane_new),
    backgroundColor: Painter = painterResource(id = R.drawable.ai_plane_illustration),
    animate: Boolean = false,
) {
    val density = LocalDensity.current
    // Starts at 0dp, so the first frame draws an empty fill with the icon at the left edge before
    // the track has been measured.
    var positionX by remember { mutableStateOf(0.dp) }
    // Full progress uses an 18dp icon with no gap, and anything else uses 16dp with a 2dp gap; the
    // exact float comparison sends 0.999f to the partial branch.
    val horizontalPadding = if (progress == 1f) 0.dp else 2.dp
    val progressHeight = if (progress == 1f) 18.dp else 16.dp
    val progressBg = if(animate) aiGreyG20 else aiGreen500
    // SrcIn paints the icon's opaque pixels grey while keeping its transparent areas.
    val tint = if (animate) BlendModeColorFilter(aiGreyG20, BlendMode.SrcIn) else null
    val bgColor = if (progress == 1f) aiTransparent else aiGreyG100

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .fillMaxWidth()
                .height(6.dp)
                .background(color = bgColor, RoundedCornerShape(90.dp))
                .onGloballyPositioned {
                    // The width is measured in pixels and converted to dp, for example 600px at
                    // density 3 gives 200dp.
                    val containerWidth = with(density) { it.size.width.toDp() }
                    positionX = with(density) { (it.size.width * progress).toDp() }
                    // At full progress the fill stops short by the icon size, so at 200dp wide it
                    // becomes 182dp.
                    positionX = if (progress == 1f) {
                        containerWidth - progressHeight
                    } else {
                        val containerRight = positionX + horizontalPadding + progressHeight
                        if (containerRight >= containerWidth) {
                            // The subtracted amount equals horizontalPadding + progressHeight +
                            // 2dp, which is 20dp. At 200dp wide and progress 0.95, positionX is
                            // 190 and containerRight is 208, so positionX becomes 170 and the icon
                            // spans 172 to 188dp.
                            positionX -= (containerRight - positionX) + 2.dp //Correct position if after the point it goes beyond the right margin
                        }
                        positionX
                    }
                }, )

        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            Box(
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .width(positionX)
                    .height(6.dp)
                    .background(color = progressBg, RoundedCornerShape(90.dp)),
            )
        }
        // The positionX check keeps the illustration hidden until the first measurement has been
        // written.
        if (progress == 1f && positionX != 0.dp) {
            Box(
                modifier = Modifier
                    .background(color = aiWhite)
                    .offset(x = (-4).dp, y = (-2).dp),
            ) {

                Image(
                    painter = backgroundColor,
                    contentDescription = null,
                    modifier = Modifier
                        .size(progressHeight)
                        .border(BorderStroke(2.dp, aiWhite), CircleShape)
                        .padding(2.dp)
                        .clip(CircleShape),
                )
            }
        } else {
            Image(
                painter = color,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = positionX + horizontalPadding)
                    .size(16.dp)
                    .offset(y = (-1).dp),
                colorFilter = tint
            )
        }
    }
}
