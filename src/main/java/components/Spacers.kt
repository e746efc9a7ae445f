package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

// Spacers under the names that callers of this package use; each one is the UI kit's spacer.*.

@Composable
fun VerticalSpacer(height: Dp) = spacer.VerticalSpacer(height)

@Composable
fun VerticalSpacer(height: Int) = spacer.VerticalSpacer(height)

@Composable
fun HorizontalSpacer(width: Dp) = spacer.HorizontalSpacer(width)

@Composable
fun spacerWidth(width: Float) = spacer.spacerWidth(width)

@Composable
fun spacerHeight(height: Int) = spacer.spacerHeight(height)
