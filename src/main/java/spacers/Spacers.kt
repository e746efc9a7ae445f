package spacers

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

// Spacers under the names that callers of this package use; each one is the UI kit's spacer.*.

@Composable
fun spacerHeight(height: Dp) = spacer.VerticalSpacer(height)

@Composable
fun spacerHeight(height: Float) = spacer.spacerHeight(height)

@Composable
fun spacerWidth(width: Dp) = spacer.HorizontalSpacer(width)

@Composable
fun VSpace(height: Dp) = spacer.VerticalSpacer(height)
