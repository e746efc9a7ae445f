package spacing

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

// Spacers under the names that callers of this package use; each one is the UI kit's spacer.*.

@Composable
fun spacerHeight(height: Int) = spacer.spacerHeight(height)

@Composable
fun spacerHeight(dpValue: Float) = spacer.spacerHeight(dpValue)

@Composable
fun spacerWidth(width: Int) = spacer.HorizontalSpacer(width)

@Composable
fun VerticalSpacer(height: Dp) = spacer.VerticalSpacer(height)

@Composable
fun VerticalSpace(height: Dp) = spacer.VerticalSpacer(height)

@Composable
fun HeightSpacer(height: Int) = spacer.VerticalSpacer(height)

@Composable
fun WidthSpacer(width: Int) = spacer.HorizontalSpacer(width)

@Composable
fun HorizontalSpacer(width: Dp) = spacer.HorizontalSpacer(width)
