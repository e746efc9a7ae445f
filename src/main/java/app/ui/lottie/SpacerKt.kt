/*
 * Thin wrappers that each emit a Spacer of fixed width or height in dp, taken from a Float, an Int
 * receiver or a Dp value.
 */
package app.ui.lottie

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
public fun spacerWidth(width: Float) {
    Spacer(modifier = Modifier.width(width.dp))
}

@Composable
public fun spacerHeight(height: Float) {
    Spacer(modifier = Modifier.height(height.dp))
}

/**
 * The receiver is the width in dp.
 */
@Composable
public fun Int.spacerWidth() {
    // Converts the Int to Float and calls the Float overload, so 8.spacerWidth() gives an 8 dp
    // gap.
    spacerWidth(toFloat())
}

/**
 * A spacer of the given height.
 */
@Composable
public fun spacerHeight(height: androidx.compose.ui.unit.Dp) {
    Spacer(modifier = Modifier.height(height))
}
