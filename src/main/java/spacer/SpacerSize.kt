package spacer

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Vertical gap; numbers are dp, as in app.ui.lottie.spacerHeight. */
@Composable
fun spacerHeight(height: Dp) = VerticalSpacer(height)

@Composable
fun spacerHeight(height: Int) = VerticalSpacer(height.dp)

@Composable
fun spacerHeight(height: Float) = VerticalSpacer(height.dp)

/** Horizontal gap; numbers are dp, as in app.ui.lottie.spacerWidth. */
@Composable
fun spacerWidth(width: Dp) = HorizontalSpacer(width)

@Composable
fun spacerWidth(width: Float) = HorizontalSpacer(width.dp)
