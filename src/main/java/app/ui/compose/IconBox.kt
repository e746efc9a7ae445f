/*
 * Draws an empty Glance row filled with the given tint, whose size comes only from the caller's
 * modifier.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Row

@Composable
public fun IconBox(modifier: GlanceModifier = GlanceModifier, tint: Color) {
    Row(
        modifier = modifier
            .background(tint)
    ) {}
}
