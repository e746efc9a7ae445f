package app.ui.lottie

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

// Spacers under the names that callers of this package use; each one is the UI kit's spacer.*.

@Composable
fun Spacer(height: Dp) = spacer.VerticalSpacer(height)

@Composable
fun VSpace(height: Float) = spacer.spacerHeight(height)

@Composable
fun AISpacerWithWidth(size: Int) = spacer.HorizontalSpacer(size)
