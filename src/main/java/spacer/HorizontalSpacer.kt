package spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Horizontal gap of [width]. */
@Composable
fun HorizontalSpacer(width: Dp) {
    Spacer(modifier = Modifier.width(width))
}

/** Horizontal gap of [width] dp. */
@Composable
fun HorizontalSpacer(width: Int) = HorizontalSpacer(width.dp)

/** Horizontal gap of [width]. */
@Composable
fun SpacerWidth(width: Dp) = HorizontalSpacer(width)
