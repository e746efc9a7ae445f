/*
 * Dims a screen-sized canvas with half-transparent black, lightens a centred scan window in it,
 * and frames that window with four white corner brackets. ScannerBackground works out sizes in dp
 * from the screen configuration and then draws in a fixed order: the full dim layer, the DstOut
 * window rectangle, and last the brackets from drawCornerLines, so the window step cannot affect
 * them. paddingFromTop is a fraction of screen height that moves the window and brackets down
 * together.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiWhite

@Composable
fun ScannerBackground(
    modifier: Modifier = Modifier,
    paddingFromTop: Float = 0f
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    val screenHeight = configuration.screenHeightDp

    val smallerValue = if (screenHeight < screenWidth) screenHeight else screenWidth

    // Half the shorter screen side, clamped to 10..75. A 360 x 800 dp screen gives 180, which
    // clamps to 75. The result is used directly as a length in canvas pixels.
    val cornerLineLength = (smallerValue * 0.5f)
        .coerceIn(10f, 75f)

    // A fraction of screen height in dp. For example, 0.1 on an 800 dp screen gives 80 dp, which
    // is converted to pixels when the window is offset.
    val blendAreaPaddingFromTop = screenHeight * paddingFromTop

    Canvas(
        modifier = modifier
            .width(screenWidth.dp)
            .height(screenHeight.dp)
            .graphicsLayer(alpha = 0.99f)
    ) {
        drawBlackBackground(this.size)

        // The window is 72% of the width and 15% of the height. Halving the leftover space centres
        // it: a 1080 x 2400 px canvas gives a 777.6 x 360 window at (151.2, 1020).
        val wt = this.size.width * 0.72f
        val ht = this.size.height * 0.15f

        val blendAreaSize = Size(wt, ht)
        val offset = Offset(
            this.size.width - blendAreaSize.width,
            this.size.height - blendAreaSize.height
        ) * 0.5f

        val updatedOffset = offset.copy(y = offset.y + blendAreaPaddingFromTop.dp.toPx())

        // Cuts the scan window out of the dimmed background
        drawRect(
            color = aiBlack.copy(alpha = 0.5f),
            topLeft = updatedOffset,
            size = blendAreaSize,
            blendMode = BlendMode.DstOut
        )

        drawCornerLines(
            updatedOffset,
            blendAreaSize,
            lineLength = cornerLineLength
        )
    }
}

fun DrawScope.drawBlackBackground(size: Size) {
    drawRect(
        color = aiBlack.copy(alpha = 0.5f),
        size = size
    )
}

/**
 * Each bracket starts at a point 30 px out from a window corner, on both axes. Two moveTo calls
 * make both legs start at that point, so their far ends stay unjoined. With the window at (151.2,
 * 1020) and length 75, the top-left point is (121.2, 990) and its legs end at (196.2, 990) and
 * (121.2, 1065).
 */
fun DrawScope.drawCornerLines(
    startOffset: Offset,
    blendAreaSize: Size,
    lineLength: Float
) {


    val topOffsetAdjust = Offset(startOffset.x - 30f, startOffset.y - 30f)
    val topLeftCorner = Path().apply {
        moveTo(topOffsetAdjust.x, topOffsetAdjust.y)
        lineTo(topOffsetAdjust.x + lineLength, topOffsetAdjust.y)
        moveTo(topOffsetAdjust.x, topOffsetAdjust.y)
        lineTo(topOffsetAdjust.x, topOffsetAdjust.y + lineLength)
    }

    val topRightOffsetAdjust =
        Offset(startOffset.x + blendAreaSize.width + 30f, startOffset.y - 30f)
    val topRightCorner = Path().apply {
        moveTo(topRightOffsetAdjust.x, topRightOffsetAdjust.y)
        lineTo(topRightOffsetAdjust.x - lineLength, topRightOffsetAdjust.y)
        moveTo(topRightOffsetAdjust.x, topRightOffsetAdjust.y)
        lineTo(topRightOffsetAdjust.x, topRightOffsetAdjust.y + lineLength)
    }

    val bottomOffsetAdjust = Offset(
        startOffset.x - 30f,
        startOffset.y + blendAreaSize.height + 30f
    )
    val bottomLeftCorner = Path().apply {
        moveTo(bottomOffsetAdjust.x, bottomOffsetAdjust.y)
        lineTo(bottomOffsetAdjust.x + lineLength, bottomOffsetAdjust.y)
        moveTo(bottomOffsetAdjust.x, bottomOffsetAdjust.y)
        // Canvas y grows downward, so the bottom brackets subtract lineLength to reach up along
        // the sides.
        lineTo(bottomOffsetAdjust.x, bottomOffsetAdjust.y - lineLength)
    }

    val bottomRightOffsetAdjust = Offset(
        startOffset.x + blendAreaSize.width + 30f,
        startOffset.y + blendAreaSize.height + 30f
    )
    val bottomRightCorner = Path().apply {
        moveTo(bottomRightOffsetAdjust.x, bottomRightOffsetAdjust.y)
        lineTo(bottomRightOffsetAdjust.x - lineLength, bottomRightOffsetAdjust.y)
        moveTo(bottomRightOffsetAdjust.x, bottomRightOffsetAdjust.y)
        lineTo(bottomRightOffsetAdjust.x, bottomRightOffsetAdjust.y - lineLength)
    }

    // Each of the four paths is stroked in white, 1 dp wide, with round caps.
    listOf(topLeftCorner, topRightCorner, bottomLeftCorner, bottomRightCorner)
        .forEach { path ->
            drawPath(
                path = path,
                color = aiWhite,
                style = Stroke(width = 1.dp.toPx(), cap = StrokeCap.Round)
            )
        }
}

@Composable
@Preview
fun ScannerPreview(modifier: Modifier = Modifier) {
    // Previews with no top padding, so the window sits exactly centred.
    ScannerBackground(paddingFromTop = 0f)
}
